/*
 * Lists the camera's selectable photo sizes and records the tapped row as the chosen resolution.
 * The list is CameraConfig.defaultSize followed by the CameraConfig.buildSizeList results. A tap
 * writes the row position to CameraConfig.selectedIndex and to app storage.
 */
package com.quadalin.wannengcamera.fragment;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.databinding.FragmentPhotoResolutionBinding;
import com.quadalin.wannengcamera.sensitometry.SizeOptionHolder;
import com.quadalin.wannengcamera.utils.CameraConfig;
import com.utils.toolbox.baseUi.BaseFragment;
import com.utils.toolbox.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoResolutionFragment extends BaseFragment<FragmentPhotoResolutionBinding> implements View.OnClickListener {
    private BaseQuickAdapter<Size, SizeOptionHolder> adapter;

    private void bindBackButton() {
        binding.llBack.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        ViewGroup.LayoutParams layoutParams = binding.viewFill.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.viewFill.setLayoutParams(layoutParams);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(mLayoutManager);
        List<Size> sizeList = new ArrayList<>();

        // With no default size the list stays empty. Otherwise the default is inserted at index 0,
        // so position 0 means the default and built sizes start at 1; e.g. the default plus three
        // sizes gives positions 0 to 3.
        if (CameraConfig.defaultSize != null) {
            sizeList.addAll(CameraConfig.buildSizeList(CameraConfig.sizeSource, false));
            sizeList.add(0,CameraConfig.defaultSize);
        }

        adapter = new BaseQuickAdapter<Size, SizeOptionHolder>(R.layout.item_resolution,sizeList) {
            @Override
            protected void convert(@NonNull SizeOptionHolder helper, @Nullable Size item) {
                helper.bindResolution(item);
            }
        };
        // The saved index is the position in this combined list, not in the buildSizeList result.
        // notifyDataSetChanged then rebinds every row after the change.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CameraConfig.selectedIndex=position;
            MyApplication.getInstance().getStorage().saveResolutionIndex(CameraConfig.selectedIndex);
            adapter.notifyDataSetChanged();

        });

        binding.recycler.setAdapter(adapter);
        bindBackButton();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ll_back){
            goBack();
        }
    }

}
