/*
 * Lets the signed-in user bind a phone number by requesting an SMS code, binding the number with
 * that code, and then refreshing the stored user info. Every request goes through requestByType,
 * which passes a string tag ("1" code, "2" bind, "3" user info) that comes back as tag[0] in
 * onSuccess, so a successful bind triggers the user-info fetch. A loading dialog is shown before
 * each request and closed in onFinal. The 60-second timer keeps the send-code button disabled
 * until it finishes, and it is cancelled when the view is destroyed.
 */
package com.quadalin.wannengcamera.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.databinding.FragmentBindMobileBinding;
import com.quadalin.wannengcamera.utils.ActionLogger;
import com.http.httputils.HttpCallbacks;
import com.http.model.UserInfo;
import com.utils.toolbox.baseUi.BaseFragment;
import com.utils.toolbox.util.StatusBarUtils;

import network.api.UserApi;
import com.google.gson.Gson;

public class BindMobileFragment extends BaseFragment<FragmentBindMobileBinding>
        implements View.OnClickListener, HttpCallbacks.HttpCallback {
    /**
     * Runs for 60,000 ms with a tick every 1,000 ms. onSuccess disables the button before starting
     * it, and onFinish re-enables it.
     */
    private final CountDownTimer codeTimer = new CountDownTimer(60_000, 1_000) {
        @Override
        public void onTick(long l) {
            // Integer division turns the remaining milliseconds into whole seconds, so 42,500 ms
            // shows as "重新获取(42s)".
            String text = ("重新获取("+l/1000)+"s"+")";
            binding.sendCode.setText(text);
        }

        @Override
        public void onFinish() {
            binding.sendCode.setClickable(true);
            binding.sendCode.setText("获取验证码");
        }
    };

    @Override
    public void initViews() {
        ViewGroup.LayoutParams params = binding.viewFill.getLayoutParams();
        // Sets the filler view to the status bar height so the content below it is not covered by
        // the status bar.
        params.height = StatusBarUtils.getStatusBarHeight(getContext());//获取状态栏高度
        binding.viewFill.setLayoutParams(params);

        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.llBack.setOnClickListener(this);

        binding.sendCode.setOnClickListener(this);
        binding.signIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back)
            goBack();
        else if (id == R.id.send_code) {
            String mobile = binding.etPhone.getText().toString();

            // Both checks run before any request; only the length is checked, so exactly 11
            // characters passes.
            if (mobile.isEmpty()) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }

            if (mobile.length() != 11) {
                ToastUtils.showShort("请输入正确的手机号码");
                return;
            }

            // Only the mobile number is used to send the code; the code field is read by
            // requestByType but ignored for type 2.
            requestByType(2);
        }
        else if (id == R.id.sign_in) {
            String mobile = binding.etPhone.getText().toString();

            if (mobile.isEmpty()) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }

            if (mobile.length() != 11) {
                ToastUtils.showShort("请输入正确的手机号码");
                return;
            }

            // Binding repeats the mobile checks and also requires a non-empty code.
            String code = binding.etCode.getText().toString();
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入验证码");
                return;
            }

            requestByType(0);
        }
    }

    /**
     * Maps 0 to bind (tag "2"), 1 to fetch user info (tag "3") and 2 to send a code (tag "1"); any
     * other value shows the dialog but sends nothing. The token comes from the application's
     * current user info.
     */
    private void requestByType(int type) {
        showLoadingDialog();
        String token = MyApplication.getInstance().getUserInfo().getToken();
        String mobile = binding.etPhone.getText().toString();
        String code = binding.etCode.getText().toString();
        if (type == 0)//绑定
            UserApi.getInstance().bindMobile(token, mobile, code, this, "2");
        else if (type == 1)//获取绑定之后的userInfo
            UserApi.getInstance().getUserInfo(token, this, "3");
        else if (type == 2)//请求验证码
            UserApi.getInstance().sendCode(mobile, this, "1");
    }

    @Override
    public void onDestroyView() {

        // Cancelled before the view is destroyed so that no later tick or finish writes to the
        // released binding.
        codeTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onError(int type, String msg, String[] tag) {
        // Shows only the message; dismissing the loading dialog is left to onFinal.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSuccess(String response, String[] tag) {
        switch (tag[0]) {
            case "1"://获取验证码
                binding.sendCode.setClickable(false);
                codeTimer.start();
                break;
            case "2"://绑定手机号
                requestByType(1);
                break;
            case "3"://获取用户信息
                ActionLogger.INSTANCE.onEvent(requireContext(), "settings_page_binding_success");
                UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                // Copies the current session token onto the freshly parsed object before it
                // replaces the stored user info.
                userInfo.setToken(MyApplication.getInstance().getUserInfo().getToken());
                MyApplication.getInstance().setUserInfo(userInfo);
                // Result code 12 tells the screen that opened this fragment that the binding
                // succeeded.
                setResultCode(12);
                goBack();
                break;
        }

    }

    @Override
    public void onFinal() {
        dismissLoadingDialog();
    }
}
