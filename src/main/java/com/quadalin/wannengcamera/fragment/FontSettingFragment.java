/*
 * Shows the fonts from FontLibrary and lets the user import a .ttf or .otf file for a row into the
 * app's DCIM/fonts folder, or delete a row's imported file. It also offers a two-item contact
 * menu. Tapping a row requests a permission; FontSettingCallback sends the result to
 * onFontSelection, which stores selectedPosition and then opens the system file picker or deletes
 * the file. onActivityResult later checks the picked file's extension and embedded font name
 * against that same row and copies the file under the row's content name. Because selectedPosition
 * links the tap to the picker result, it must not change while the picker is open.
 */
package com.quadalin.wannengcamera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadalin.wannengcamera.FontLibrary;
import com.quadalin.wannengcamera.FontNameReader;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.activity.web.WebActivity;
import com.quadalin.wannengcamera.databinding.FragmentFontSettingBinding;
import com.quadalin.wannengcamera.info.ZiTiInfo;
import com.quadalin.wannengcamera.sensitometry.FontItemHolder;
import com.zenrelor.pictureold.lib.permission.PermissionHelper;
import com.utils.toolbox.UriUtils;
import com.utils.toolbox.baseUi.BaseFragment;
import com.utils.toolbox.popup.MenuPopup;
import com.utils.toolbox.util.StatusBarUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class FontSettingFragment extends BaseFragment<FragmentFontSettingBinding>
        implements View.OnClickListener, MenuPopup.OnItemClickListener {

    /**
     * Its data is the list returned by FontLibrary; each item's content is the file name under
     * fontDirPath, and its import flag tells whether that file exists.
     */
    private BaseQuickAdapter<ZiTiInfo, FontItemHolder> fontAdapter;
    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private final int fontRequestCode = 112;
    private String selectedFontName;
    private boolean pendingImport;
    private String fontDirPath;
    private MenuPopup menuDialog;
    /**
     * The adapter index written by handleFontSelection and read by both deleteFontFile and the
     * import in onActivityResult.
     */
    private int selectedPosition;



    private void deleteFontFile() {
        File versionFile = new File(fontDirPath + "/" + fontAdapter.getData().get(selectedPosition).getContent());
        // If the file is already missing, nothing changes and no message is shown; the import flag
        // is cleared only after a successful delete.
        if (versionFile.exists()) {
            boolean delete = versionFile.delete();
            if (delete) {
                fontAdapter.getData().get(selectedPosition).setImport(false);
                fontAdapter.notifyItemChanged(selectedPosition);
            } else ToastUtils.showShort("删除失败");

        }
    }

    private void pickFontFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any MIME type; onActivityResult filters by file extension instead.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, fontRequestCode);
    }

    private Unit handleFontSelection(int position, Boolean granted) {
        // If the permission is denied, the tap does nothing.
        if (granted) {
            selectedPosition = position;

            selectedFontName = fontAdapter.getData().get(position).getName();
            // The row's current import flag decides the action: not imported opens the picker,
            // imported deletes the file.
            pendingImport = fontAdapter.getData().get(position).isImport();
            if (!pendingImport) {
                //未导入，选择字体文件
                pickFontFile();
            } else {
                //已导入，删除字体文件
                deleteFontFile();
            }

        }
        return null;
    }

    private void onFontItemClick(
            BaseQuickAdapter<?, ?> adapter,
            View view,
            int position) {
        // The callback holds the tapped position, so the permission result can be applied to that
        // row.
        PermissionHelper.INSTANCE.request(appContext, 1, (kotlin.jvm.functions.Function1) new FontSettingCallback(this, position));
    }

    private void setupClickListeners() {
        binding.llBack.setOnClickListener(this);
        binding.contactCustomerService.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The popup is dismissed before either action runs.
        menuDialog.dismiss();
        // Positions follow the order of the menu list built in initViews: 0 is the group entry and
        // 1 is customer service.
        if (position == 0) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + MyApplication.getInstance().getServerConfig().getAzkey()));
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShort("未安装手Q或安装的版本不支持");
            }
        } else if (position == 1) {
            try {
                // A configured value that starts with "http" opens in the in-app WebActivity; any
                // other value is treated as a chat account id in a chat link.
                if (MyApplication.getInstance().getServerConfig().getKfqq().startsWith("http")) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", MyApplication.getInstance().getServerConfig().getKfqq());
                    startActivity(intent);
                } else {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + MyApplication.getInstance().getServerConfig().getKfqq();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } catch (Exception e) {
                ToastUtils.showShort("请先安装QQ！");
            }

        }
    }

    @Override
    public void initViews() {
        ViewGroup.LayoutParams vParams = binding.viewFill.getLayoutParams();
        vParams.height = StatusBarUtils.getStatusBarHeight(getContext());//获取状态栏高度
        binding.viewFill.setLayoutParams(vParams);

        // The order of these labels sets the positions that onItemClick receives.
        List<String> params = new ArrayList<>();
        params.add("QQ群");
        params.add("联系客服");
        menuDialog = new MenuPopup(getActivity(), params);
        menuDialog.setOnItemClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);

        // Fonts are stored under the app-specific external DCIM directory, in a "fonts" subfolder.
        fontDirPath = getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/fonts";
        File fontDir = new File(fontDirPath);
        List<ZiTiInfo> data = FontLibrary.getFontList();
        // When the folder exists, each entry is flagged imported only if its file is present.
        // Otherwise the folder is created and the flags stay as FontLibrary supplied them.
        if (fontDir.exists()) {

            for (ZiTiInfo ziTiInfo : data) {
                boolean exists = new File(fontDirPath + "/" + ziTiInfo.getContent()).exists();
                ziTiInfo.setImport(exists);
            }

        } else {

            fontDir.mkdirs();
        }

        fontAdapter = new BaseQuickAdapter<ZiTiInfo, FontItemHolder>(R.layout.item_font, data) {
            @Override
            protected void convert(FontItemHolder helper, ZiTiInfo item) {
                // Registers the row's add button as a child click target before FontItemHolder
                // binds the item.
                helper.addOnClickListener(R.id.add);
                helper.bind(item);
            }
        };
        // A row tap starts the permission, then import or delete, sequence.
        fontAdapter.setOnItemClickListener((adapter, view, position) -> onFontItemClick(adapter, view, position));
        binding.recycler.setAdapter(fontAdapter);
        setupClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //调用系统文件管理器选择指定类型的文件后回调当前方法，在此可读取到选中文件
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == fontRequestCode) {
                Uri uri = data.getData();
                String path = UriUtils.getPath(getContext(), uri);
                // The extension is the text after the last dot, so "Song.ttf" gives "ttf". A path
                // with no dot gives the whole path, which is rejected.
                String[] split = path.split("\\.");
                String substring = split[split.length - 1];
                if (!substring.equals("ttf") && !substring.equals("otf")) {
                    ToastUtils.showShort("无效文件");
                    return;
                }

                File file = new File(path);
                try {
                    FontNameReader fontNameReader = new FontNameReader();
                    fontNameReader.parse(file.getAbsolutePath());
                    String fontName = fontNameReader.getFontName();
                    // Accepted if either name contains the other. For example, row "Roboto" and
                    // font name "Roboto Bold" pass, while "Arial" fails.
                    if (!fontName.contains(fontAdapter.getData().get(selectedPosition).getName()) && !fontAdapter.getData().get(selectedPosition).getName().contains(fontName)) {
                        ToastUtils.showShort("选择的字体不吻合");
                        return;
                    }
                } catch (IOException e) {
                    //读取不到字体名称时不做校验
                }
                if (file.canRead()) {
                    // The copy is saved under the row's content name, overwriting any existing
                    // file with that name.
                    File file1 = new File(fontDirPath + "/" + fontAdapter.getData().get(selectedPosition).getContent());
                    FileInputStream fileInputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileInputStream = new FileInputStream(file);
                        fileOutputStream = new FileOutputStream(file1);
                        // Copies in 1,024-byte chunks until read returns -1 at end of stream.
                        byte buffer[] = new byte[1024];
                        int length;
                        while ((length = fileInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, length);
                        }
                        fileInputStream.close();
                        fileOutputStream.close();
                        // The row is marked imported only after the copy finishes and both streams
                        // close.
                        fontAdapter.getData().get(selectedPosition).setImport(true);
                        fontAdapter.notifyItemChanged(selectedPosition);
                    } catch (IOException e) {
                        e.printStackTrace();
                        closeQuietly(fileInputStream);
                        closeQuietly(fileOutputStream);
                        // A destination that was opened may hold a partial copy, so it is deleted;
                        // if the output never opened, no file was created.
                        if (fileOutputStream != null) file1.delete();
                        ToastUtils.showShort("导入失败");
                    }
                } else {
                    ToastUtils.showShort("该文件不可读取");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {

            goBack();
        } else if (id == R.id.contact_customer_service) {
            // The contact menu opens anchored to binding.group.
            menuDialog.show(binding.group);
        }
    }


    /**
     * Public entry point for FontSettingCallback; it returns null in place of Kotlin's Unit.
     */
    public Unit onFontSelection(int position, Boolean granted) {
        handleFontSelection(position, granted);
        return null;
    }

    /**
     * Null streams are skipped and close errors are ignored, because this runs while an import
     * failure is already being handled.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }


}
