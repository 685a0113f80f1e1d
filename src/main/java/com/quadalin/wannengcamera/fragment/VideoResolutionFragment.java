/*
 * Lists three video resolution labels and checks the one equal to the resolution string in the
 * app's config info; a tap changes that value and saves it. initViews sizes a status-bar spacer
 * and sets up a vertical list. It binds each label to a row whose check icon shows only on a
 * string match, and it registers the back button. The selection is read from config on every bind,
 * so this fragment keeps no selected index of its own.
 */
package com.quadalin.wannengcamera.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.databinding.VideoResolutionLayoutBinding;
import com.utils.toolbox.baseUi.BaseFragment;
import com.utils.toolbox.util.StatusBarUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频分辨率设置
 */
public class VideoResolutionFragment extends BaseFragment<VideoResolutionLayoutBinding> implements View.OnClickListener{
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public void initViews() {
        // The spacer is stretched to the status bar height so the header is not drawn under it.
        ViewGroup.LayoutParams layoutParams = binding.viewFill.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.viewFill.setLayoutParams(layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);

        // The labels are also the stored values, because a tap saves the tapped string itself. The
        // config must hold exactly one of these strings for any row to appear selected.
        List<String> data = new ArrayList<>();
        data.add("540P");
        data.add("720P");
        data.add("1080P");

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_resolution, data) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
                // A config resolution that matches no label, null included, leaves every check
                // icon hidden.
                helper.setText(R.id.tv, item).setVisible(R.id.selectIv, item.equals(MyApplication.getInstance().getConfigInfo().resolution));
            }
        };

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The config is updated and saved, so the choice outlives the app. The full refresh
            // then moves the highlight to the tapped row.
            MyApplication.getInstance().getConfigInfo().resolution = (String) data.get(position);
            MyApplication.getInstance().setConfigInfo(MyApplication.getInstance().getConfigInfo());
            adapter.notifyDataSetChanged();
        });

        binding.recycler.setAdapter(adapter);

        // Back taps reach onClick, which leaves the screen through goBack.
        binding.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            goBack();
        }
    }
}
