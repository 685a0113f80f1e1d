/*
 * Binds the header banner of a home category item and drives its more menu. bind fills the banner,
 * avatar and nickname and wires the more button. A tap on that button runs the login checks and
 * then opens a popup offering feedback and collect. The collect entry is handled by
 * CollectClickListener, whose reply callback reads updateListener here to report the new collect
 * state back to whoever passed the listener to bind.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.dialog.FeedbackDialog;
import com.quadalin.wannengcamera.view.CorenerImageView;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;
import com.http.model.GetHomeCateListBean;
import com.http.model.UserInfo;

import org.jetbrains.annotations.NotNull;

public class HeaderBannerHolder extends e_2 {

    /**
     * Package-private so CollectResponseCallback can read it; it is replaced on each bind and may
     * be null, in which case collect changes are not reported.
     */
    OnCollectUpdateListener updateListener;

    public HeaderBannerHolder(@NotNull View itemView) {
        super(itemView);
    }

    /**
     * 弹窗
     */
    private void showCollectPopup(Context context, View anchorView, String id, String cate, String collect) {
        // A missing application instance, user info or token each counts as not logged in: a toast
        // is shown and no popup opens.
        MyApplication instance = MyApplication.getInstance();
        if (instance == null) {
            ToastUtils.showShort("无法操作，请先登录！");
            return;
        }
        UserInfo userInfo = instance.getUserInfo();
        if (userInfo == null) {
            ToastUtils.showShort("无法操作，请先登录！");
            return;
        }
        if (userInfo.getToken() == null) {
            ToastUtils.showShort("无法操作，请先登录！");
            return;
        }

        View popupLayout;
        // Category "1" uses item_popup3 and any other value uses item_popup4; both layouts must
        // provide ll_collect, ivCollect and ll_feedback, or the lookups below return null.
        if ("1".equals(cate)) {
            popupLayout = LayoutInflater.from(context).inflate(R.layout.item_popup3, null, false);
        }
        else {
            popupLayout = LayoutInflater.from(context).inflate(R.layout.item_popup4, null, false);
        }
        View collectLayout = popupLayout.findViewById(R.id.ll_collect);
        ImageView ivCollect = popupLayout.findViewById(R.id.ivCollect);
        View feedback = popupLayout.findViewById(R.id.ll_feedback);

        PopupWindow popWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Style 0 turns off the window animation, and the content view is animated with anim_pop
        // instead.
        popWindow.setAnimationStyle(0);
        popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_pop));
        if ("1".equals(collect)) {
            ivCollect.setImageDrawable(context.getDrawable(R.mipmap.collect_p));
        }
        else {
            ivCollect.setImageDrawable(context.getDrawable(R.mipmap.collect_n));
        }

        popWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // Fully transparent, so only the popup layout itself is visible.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 透明背景
        // Drops below the more button, shifted 250 pixels left and 20 pixels up.
        popWindow.showAsDropDown(anchorView, -250, -20); // xoff 和 yoff 是根据实际情况进行调整的偏移值
        // 设置 PopupWindow 中的来监听和处理点击事件
        feedback.setOnClickListener(v -> {
            FeedbackDialog feedbackDialog = new FeedbackDialog(context,id,cate);
            feedbackDialog.show();
            //反馈
            popWindow.dismiss();
        });

        // This listener does not dismiss the popup itself; its response callback does that when
        // the request finishes.
        collectLayout.setOnClickListener(new CollectClickListener(this, id, collect, cate, ivCollect,
                context,
                popWindow));
    }

    public void bind(GetHomeCateListBean getHomeCateListBean, OnCollectUpdateListener onUpdateDataListener) {
        updateListener = onUpdateDataListener;
        CorenerImageView ivBanner = itemView.findViewById(R.id.iv_banner);
        Glide.with(itemView).load(getHomeCateListBean.getThumbimg()).into(ivBanner);
        RoundedImageView riv_head = itemView.findViewById(R.id.riv_head);
        TextView tv_name = itemView.findViewById(R.id.tv_name);
        Context context1 = riv_head.getContext();
        if (context1 != null) {
            // The avatar falls back to the placeholder image both while loading and on error.
            Glide.with(context1)
                 .load(getHomeCateListBean.getHeading())
                 .placeholder(R.mipmap.img_placeholder_figure)
                 .error(R.mipmap.img_placeholder_figure)
                 .into(riv_head);
        }
        tv_name.setText(getHomeCateListBean.getNick());

        //弹窗
        View ivMore = itemView.findViewById(R.id.iv_more);
        ivMore.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          // id, cate and collect are read from the bean at tap
                                          // time, so the popup reflects the bean's values at the
                                          // moment of the tap.
                                          showCollectPopup(context1, ivMore, getHomeCateListBean.getId(),
                                                           getHomeCateListBean.getCate(),
                                                           getHomeCateListBean.getCollect());
                                      }
                                  }
        );
    }

    /**
     * Receives the item id and a collect value: "1" or "0" after a success, or the requested "1"
     * or "2" when the server says the item is already collected.
     */
    public interface OnCollectUpdateListener {
        void onCollectChanged(String id, String collect);
    }
}
