/*
 * Shows the photos and videos saved under DCIM/CameraV2 and its compose subfolder as a horizontal
 * pager, one item per page, newest first, and acts on the page currently showing. initViews builds
 * the pager and adapter, reads the photo-list flag and then calls refreshPermissionView, which
 * either loads the list through refreshList and loadFiles or shows a permission panel. That
 * panel's button starts the requestImport permission chain. The share, edit and delete buttons
 * find the current item from the pager's first attached child. The import buttons open a picker
 * whose result onActivityResult routes to the editor or the stitching screen.
 */
package com.quadalin.wannengcamera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2;
import com.quadalin.wannengcamera.databinding.FragmentImagePreviewBinding;
import com.quadalin.wannengcamera.info.FileInfo;
import com.quadalin.wannengcamera.pingtuwang.activity.ImageStitchingAct;
import com.quadalin.wannengcamera.sensitometry.VideoItemHolder;
import com.quadalin.wannengcamera.utils.MediaTypeUtils;
import com.quadalin.wannengcamera.utils.PictureUtils;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.utils.ActionLogger;
import com.quadalin.wannengcamera.utils.ShootTimeState;
import com.quadalin.wannengcamera.utils.WatermarkUtils;
import com.zenrelor.pictureold.lib.PicturePicker;
import com.zenrelor.pictureold.lib.config.PictureMimeType;
import com.zenrelor.pictureold.lib.d0.PermissionChecks;
import com.zenrelor.pictureold.lib.entity.LocalMedia;
import com.utils.toolbox.FileHelper;
import com.utils.toolbox.UriHelper;
import com.utils.toolbox.baseUi.BaseFragment;
import com.utils.toolbox.util.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ImagePreviewFragment extends BaseFragment<FragmentImagePreviewBinding> implements View.OnClickListener {
    /**
     * Holds the FileInfo list shown by the pager. Its indexes are the adapter positions that the
     * scroll listener and the share, edit and delete handlers read data by.
     */
    private BaseQuickAdapter<FileInfo, VideoItemHolder> adapter;
    /**
     * Last page the pager settled on, set by the scroll listener only when the idle page changes.
     * It starts at 0 to match the first page.
     */
    private int currentPosition = 0;
    /**
     * Read once in initViews from PrefsStore before refreshPermissionView runs. When true,
     * refreshPermissionView gates loading behind the permission checks and refreshList keeps the
     * empty view hidden.
     */
    private boolean photoListMode;
    /**
     * Blocks repeated delete taps. A failed delete clears it at once; a successful one clears it
     * after a delay.
     */
    private boolean deleting=false;


    /**
     * Builds an unsorted list from two non-recursive directory scans. A missing or unreadable
     * directory gives a null listFiles result and is skipped, so the result may be empty. Only
     * paths that MediaTypeUtils types as 0 or 1 are kept; that type becomes the FileInfo status,
     * and lastModified becomes the create time that refreshList sorts by.
     */
    private List<FileInfo> loadFiles() {
        List<FileInfo> list = new ArrayList<>();
        String s = Environment.getExternalStorageDirectory().toString();
        String path = s + "/DCIM/CameraV2";
        File cameraFile = new File(path);
        File[] cameraFileList = cameraFile.listFiles();
        if (cameraFileList != null) {
            for (int i = 0; i < cameraFileList.length; i++) {
                int mediaType = MediaTypeUtils.getMediaType(cameraFileList[i].getPath());
                if (mediaType == 0) {
                    list.add(new FileInfo(cameraFileList[i].getPath(), 0, cameraFileList[i].lastModified()));
                } else if (mediaType == 1) {
                    list.add(new FileInfo(cameraFileList[i].getPath(), 1, cameraFileList[i].lastModified()));
                }
            }
        }
        // Compose files are appended after the top-level ones; refreshList's sort sets the final
        // order.
        path = s + "/DCIM/CameraV2/compose";
        File composeFile = new File(path);
        File[] composeFileList = composeFile.listFiles();
        if (composeFileList != null) {
            for (int i = 0; i < composeFileList.length; i++) {
                int mediaType = MediaTypeUtils.getMediaType(composeFileList[i].getPath());
                if (mediaType == 0) {
                    list.add(new FileInfo(composeFileList[i].getPath(), 0, composeFileList[i].lastModified()));
                } else if (mediaType == 1) {
                    list.add(new FileInfo(composeFileList[i].getPath(), 1, composeFileList[i].lastModified()));
                }
            }
        }
        return list;
    }

    /**
     * In photo-list mode the save, edit and import buttons are hidden, and the list loads only
     * once access is confirmed. Otherwise the permission panel stays visible instead. On Android
     * 11+ all-files access is required in addition to the PermissionChecks.hasCameraAndStorage check. Outside this mode the
     * list loads with no checks.
     */
    private void refreshPermissionView() {
        if (photoListMode) {
            binding.tvSave.setVisibility(View.GONE);
            binding.ivEdit.setVisibility(View.GONE);
            binding.ivImage.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (PermissionChecks.hasCameraAndStorage(appContext)) {
                        refreshList();
                        binding.linearPermission.setVisibility(View.GONE);
                    } else {
                        binding.linearPermission.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.linearPermission.setVisibility(View.VISIBLE);
                }
            } else {
                if (PermissionChecks.hasCameraAndStorage(appContext)) {
                    refreshList();
                    binding.linearPermission.setVisibility(View.GONE);
                } else {
                    binding.linearPermission.setVisibility(View.VISIBLE);
                }
            }
            binding.llEmpty.setVisibility(View.GONE);
        } else {
            refreshList();
        }
    }

    private void resetDeleting(){
        deleting=false;
    }


    /**
     * Returns null in place of a Kotlin Unit so it can serve as a permission callback. It reloads
     * the list and hides the permission panel without looking at what the request returned.
     */
    Unit applyPhotoPermission() {
        refreshList();
        binding.linearPermission.setVisibility(View.GONE);
        return null;
    }

    Unit applyStoragePermission() {
        refreshList();
        binding.linearPermission.setVisibility(View.GONE);
        return null;
    }

    /**
     * Second stage of the import chain, handed to WatermarkUtils.requestPermission by
     * requestImport. It asks ShootTimeState for permissions, and its callback ignores both
     * arguments and always continues to applyStoragePermission.
     */
    Unit applyCameraPermission() {

        ShootTimeState.Companion.requestPermissions(
                (Activity) appContext, -1,
                new Function2<List<? extends String>, Boolean, Unit>() {
            @Override
            public Unit invoke(List<? extends String> strings, Boolean aBoolean) {
                applyStoragePermission();
                return null;
            }
        });
        return null;
    }

    /**
     * Rereads the disk on every call and replaces the adapter data. Negating Long.compare sorts by
     * create time descending, e.g. times 100, 300, 200 become 300, 200, 100. The adapter must
     * already exist, which initViews ensures by creating it before refreshPermissionView.
     */
    private void refreshList() {
        List<FileInfo> newList = loadFiles();
        Collections.sort(newList, (a, b) -> -Long.compare(a.getCreateTime(), b.getCreateTime()));
        adapter.setList(newList);
        if (photoListMode) {
            binding.llEmpty.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        binding.llBack.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivImage.setOnClickListener(this);
        binding.basicGoOpen.setOnClickListener(this);
    }

    /**
     * Called from the permission panel's open button. If WatermarkUtils already reports
     * permission, only the ShootTimeState request runs before the list loads. Otherwise
     * WatermarkUtils asks first, and applyCameraPermission then chains into the ShootTimeState
     * request.
     */
    public void requestImport() {
        if(WatermarkUtils.Companion.hasPermission(appContext)){
            ShootTimeState.Companion.requestPermissions(
                    (Activity) appContext, -1,
                    new Function2<List<? extends String>, Boolean, Unit>() {
                        @Override
                        public Unit invoke(List<? extends String> strings, Boolean aBoolean) {
                            applyPhotoPermission();
                            return null;
                        }
                    });
        }else{
            WatermarkUtils.Companion.requestPermission(appContext,this::applyCameraPermission);
        }
    }

    @Override
    public void initViews() {
        // Sizes the spacer to the status bar height so the content starts below the status bar.
        ViewGroup.LayoutParams layoutParams = binding.viewFill.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.viewFill.setLayoutParams(layoutParams);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recycler.setLayoutManager(mLayoutManager);
        // The snap helper settles each horizontal fling on a whole item. The click handlers and
        // the scroll listener rely on this when they treat child 0 as the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recycler);


        // Must be created before refreshPermissionView runs at the end of initViews, because
        // refreshList calls adapter.setList.
        adapter = new BaseQuickAdapter<FileInfo, VideoItemHolder>(R.layout.item_preview) {
            @Override
            protected void convert(@NonNull VideoItemHolder helper, @Nullable FileInfo item) {
                helper.bindFile(item);
            }
        };

        // The clickable, underlined blue span covers indexes 5 to 9, the last five characters of
        // this ten-character text. Tapping it opens the same picker as the save and image buttons.
        SpannableString sb = new SpannableString("暂无照片,去相册导入");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The 189 passed here is the request code that onActivityResult checks for the
                // picker's result.
                PictureUtils.openPickerForFragment(ImagePreviewFragment.this, 272, 9, false, 189, PictureMimeType.ofAll());
            }
        };
        sb.setSpan(clickableSpan, 5, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(new UnderlineSpan(), 5, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.BLUE), 5, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvEmpty.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvEmpty.setText(sb);

        binding.recycler.setEmptyView(binding.llEmpty);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling has stopped on a position other than currentPosition.
                // Settling back on the same page does nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager == null) {
                        return;
                    }
                    int mLocationItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (mLocationItem == currentPosition) {
                        return;
                    }
                    currentPosition = mLocationItem;
                    // Child 0 is taken as the settled page's view. currentPosition is already
                    // updated before this point, so a null child ends the handler with the new
                    // position kept.
                    View mLocationView = linearLayoutManager.getChildAt(0);
                    if (mLocationView == null) {
                        return;
                    }
                    VideoView videoView = mLocationView.findViewById(R.id.video_view);
                    ImageView play = mLocationView.findViewById(R.id.play);
                    ImageView image = mLocationView.findViewById(R.id.image);
                    // Each settled page shows its still image. Status 0 hides the play button;
                    // status 1 pauses the video, tags it false and shows the play button.
                    image.setVisibility(View.VISIBLE);
                    if (adapter.getData().get(currentPosition).getStatus() == 0) {
                        play.setVisibility(View.GONE);
                    } else if (adapter.getData().get(currentPosition).getStatus() == 1) {
                        videoView.pause();
                        videoView.setTag(false);
                        play.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The boolean stored in PrefsStore under key 13 selects photo-list mode and must be read
        // before refreshPermissionView branches on it.
        photoListMode = PrefsStore.getInstance(appContext)
                .getBoolean(13);
        refreshPermissionView();
        bindClickListeners();
        WatermarkUtils.Companion.applyIconTint(appContext,0,binding.ivShare
                ,binding.ivEdit,binding.ivImage,binding.ivDelete);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker launched with request code 189 is handled, and only on RESULT_OK.
        if (Activity.RESULT_OK == resultCode && requestCode == 189) {
            List<LocalMedia> selectList = PicturePicker.obtainMultipleResult(data);
            boolean cbPt = data.getBooleanExtra("CB_PT", false);
            // One selection opens the editor on that file. Several without the CB_PT extra open
            // the editor with the whole path list. Several with CB_PT go to the stitching screen
            // with special set to 2, and an empty selection also reaches that last branch.
            if (selectList.size() == 1) {
                File file = new File(selectList.get(0).getPath());
                Intent intent = new Intent(getContext(), PhotoEditMainActivity2.class);
                intent.putExtra("imagePath", file.getAbsolutePath());
                startActivity(intent);
            } else if (selectList.size() > 1 && !cbPt) {
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (LocalMedia mediaBean : selectList) {
                    stringArrayList.add(mediaBean.getPath());
                }
                Intent intent = new Intent(appContext, PhotoEditMainActivity2.class);
                intent.putStringArrayListExtra("paths", stringArrayList);
                startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (LocalMedia mediaBean : selectList) {
                    stringArrayList.add(mediaBean.getPath());
                }
                bundle.putStringArrayList("PictureList", stringArrayList);
                bundle.putInt("special", 2);
                Intent intent = new Intent(appContext, ImageStitchingAct.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            goBack();
        } else if (id == R.id.tv_save) {
            PictureUtils.openPickerForFragment(ImagePreviewFragment.this, 272, 9, false, 189, PictureMimeType.ofAll());
        } else if (id == R.id.iv_share) {
            if (binding.recycler.getChildCount() > 0) {
                // The current page is the first attached child's adapter position. A negative
                // value, such as RecyclerView.NO_POSITION during a layout change, ends the
                // handler.
                int position = ((RecyclerView.LayoutParams) binding.recycler.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                if(position<0){
                    return;
                }
                String type = adapter.getData().get(position).getStatus() == 1 ? "video/*" : "image/*";
                String url = adapter.getData().get(position).getPath();
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType(type);//设置分享内容的类型
                Uri uri;
                // From Android 7.0 a file Uri cannot be exposed to other apps. A content Uri is
                // used instead, from the FileProvider registered under the package name plus
                // .fileProvider, with read and write grants for the receiver. Older versions use
                // UriHelper's path-based Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 适配安卓7.0的分享
                    String authority = appContext.getPackageName() + ".fileProvider";
                    uri = FileProvider.getUriForFile(appContext, authority, new File(url));
                    // 赋予目标应用临时权限
                    share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    uri = UriHelper.getUriFromPath(url);
                }
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);//添加分享内容
                share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                startActivity(Intent.createChooser(share_intent, "分享"));//分享
            }
        } else if (id == R.id.iv_edit) {
            if (binding.recycler.getChildCount() > 0) {
                // Logged as soon as a page is attached, even if the position then turns out to be
                // negative.
                ActionLogger.Companion.log(requireContext(),"album_watermark");
                int position = ((RecyclerView.LayoutParams) binding.recycler.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                if(position<0){
                    return;
                }
                String path = adapter.getData().get(position).getPath();
                Intent intent = new Intent(getContext(), PhotoEditMainActivity2.class);
                intent.putExtra("imagePath", path);
                startActivity(intent);
            }

        } else if (id == R.id.iv_delete) {
            if (binding.recycler.getChildCount() > 0) {
                // The flag is set before the file operation, so repeated taps return here until it
                // is cleared.
                if(deleting){
                    return;
                }
                int position = ((RecyclerView.LayoutParams) binding.recycler.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                if(position<0){
                    return;
                }
                deleting=true;
                // The file is removed from disk before its row; a failed delete leaves the row in
                // place. The success-path reset is posted with a Handler on the calling thread's
                // looper, which is the main thread for a click.
                boolean deleteStatus=FileHelper.deleteFile(adapter.getData().get(position).getPath());
                ToastUtils.showShort(deleteStatus?"文件删除成功":"文件删除失败");
                if(deleteStatus){
                    new Handler().postDelayed(()->{
                        resetDeleting();
                    },1000);
                    adapter.removeAt(position);
                }else{
                    resetDeleting();
                }
            }
        } else if (id == R.id.iv_image) {
            PictureUtils.openPickerForFragment(ImagePreviewFragment.this, 272, 9, false, 189, PictureMimeType.ofAll());
        } else if (id == R.id.basic_go_open) {
            // Entry point of the permission panel's open button.
            requestImport();
        }
    }
}
