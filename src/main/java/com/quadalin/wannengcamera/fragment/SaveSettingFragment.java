/*
 * Shows a settings screen with three save choices and stores the index of the tapped row as the
 * save mode. initViews sizes a spacer to the status bar, fills the option list and wires a quick
 * adapter whose rows are drawn by SaveOptionHolder. A tap writes the index to CameraConfig and to
 * app storage, then redraws every row. SaveOptionHolder reads the mode back from storage, so the
 * redraw moves the check mark.
 */
package com.quadalin.wannengcamera.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.databinding.SettingSaveLayoutBinding;
import com.quadalin.wannengcamera.sensitometry.SaveOptionHolder;
import com.quadalin.wannengcamera.utils.CameraConfig;
import com.utils.toolbox.baseUi.BaseFragment;
import com.utils.toolbox.util.StatusBarUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SaveSettingFragment extends BaseFragment<SettingSaveLayoutBinding> implements View.OnClickListener {
    private List<String> saveOptions = new ArrayList<>();
    private BaseQuickAdapter<String, SaveOptionHolder> adapter;

    private void bindBackButton() {
        binding.llBack.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        //返回按钮
        bindBackButton();

        ViewGroup.LayoutParams layoutParams = binding.viewFill.getLayoutParams();
        // The spacer takes the status bar's height so the page content starts below it.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.viewFill.setLayoutParams(layoutParams);

        // Row order defines the stored value: rows 0, 1 and 2 become save modes 0, 1 and 2.
        // Reordering these entries changes what an already saved mode means.
        saveOptions.add("每次询问");
        saveOptions.add("另存为(保留原图)");
        saveOptions.add("覆盖原图");

        adapter = new BaseQuickAdapter<String, SaveOptionHolder>(R.layout.item_save, saveOptions) {
            @Override
            protected void convert(@NotNull SaveOptionHolder helper, @Nullable String item) {
                helper.bindSaveOption(item);

            }
        };

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The same index goes to the static config and to persistent storage, so the current
            // session and later launches agree.
            CameraConfig.saveMode = position;
            MyApplication.getInstance().getStorage().setSaveMode(CameraConfig.saveMode);
            // A full refresh is needed because two rows change look: the one losing the check mark
            // and the one gaining it.
            adapter.notifyDataSetChanged();
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.recycler.setLayoutManager(layoutManager);


        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View v){
        // Only the back area is registered with this listener, so no other view reaches this
        // method.
        if (v.getId() == R.id.ll_back){
            goBack();
        }
    }
}
