/*
 * Shows the logged-in user's collected watermarks in a paged list and lets each row be renamed,
 * uncollected, opened in the editor or selected as the active watermark. show() builds the list
 * and a single click handler that switches on the tapped child view; onData resets to page 1 and
 * loadData fetches a page through UserApi, parsing the JSON into WaterBean rows. The selection
 * lives in two fields, selectId and selectPosition, which selectWatermark, onAttach and
 * onCancelCollect keep in step. Selecting also calls the linked HotWaterHolder's onAttach. show()
 * must run before onData, since loadData returns early while the adapter is still null.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.b.a.c_2;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.bridge.Callback;
import com.quadalin.wannengcamera.bridge.WaterModelDispatcher;
import com.quadalin.wannengcamera.dialog.CollectDialog;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.mapsearch.PopupHelper;
import com.quadalin.wannengcamera.utils.AppSettings;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.utils.ShootTimeState;
import com.quadalin.wannengcamera.utils.StoragePaths;
import com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager;
import com.http.httputils.HttpCallbacks;
import com.http.model.WaterBean;
import com.utils.toolbox.water.WaterModelSaver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import network.api.UserApi;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The callback objects built in the click handler receive this holder, and the package-private
 * methods at the end take the rename, uncollect and feature-dialog results.
 */
public class CustomWatermarkHolder extends BaseWaterItem {
    private RecyclerView recycler;
    private TextView empty_view;
    private c_2<WaterBean, WatermarkHolder> adapter;
    /**
     * Next page to request; onData resets it to 1 and each successful load advances it.
     */
    private int page = 1;
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private int pageSize = 15;
    private List<WaterBean> list = new ArrayList<>();
    /**
     * -1 means no row is selected. It is cleared together with selectId.
     */
    private int selectPosition = -1;
    /**
     * The empty string means nothing is selected; row taps compare it with the tapped record's id
     * to skip re-selecting the same row.
     */
    private String selectId = "";
    /**
     * Must be set before any row is selected, because selectWatermark calls its onAttach directly.
     */
    private HotWaterHolder hotWaterHolder;

    public CustomWatermarkHolder(String title, int type, Callback waterEdit) {
        this.title = title;
        this.type = type;
        this.waterEdit = waterEdit;
    }

    /**
     * With showDialog set, a row tap for a non-zero type goes through the feature dialog before
     * anything is selected.
     */
    public CustomWatermarkHolder(String title, int type, Callback waterEdit, boolean showDialog) {
        this.title = title;
        this.type = type;
        this.waterEdit = waterEdit;
        this.showDialog = showDialog;
    }

    public void setHotWaterHolder(HotWaterHolder holder) {
        this.hotWaterHolder = holder;
    }

    @Override
    public void onAttach() {
        /*
         检查并清理选中项
         */
        if (selectPosition != -1) {
            selectId = "";
            // The old row is notified while selectId is already empty, so it is rebound without
            // the selection; only then is the position forgotten.
            adapter.notifyItemChanged(selectPosition);
            selectPosition = -1;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void show() {
        // Inflated without a parent, so the root view is not attached here.
        view = LayoutInflater.from(context).inflate(R.layout.item_custom_watermark, null);
        recycler = view.findViewById(R.id.recycler);
        empty_view = view.findViewById(R.id.empty_view);
        recycler.addItemDecoration(AppSettings.helper.getItemDecoration(context));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        (adapter = new c_2<WaterBean, WatermarkHolder>(R.layout.item_watermark_collect) {
            @Override
            protected void B(@NotNull WatermarkHolder helper, @org.jetbrains.annotations.Nullable WaterBean item) {
                helper.I(R.id.edit_layout).
                        I(R.id.collect_layout).
                        I(R.id.rl_main).
                        I(R.id.iv_collect_edit);
                // Every rebind receives the current selectId, which is why selection changes are
                // followed by notifyItemChanged on the affected rows.
                helper.bind(item, selectId);
            }
        }).y1(this::refresh);
        // The adapter starts on the holder's own empty list until the first load arrives.
        adapter.s1(list);

        adapter.u1((baseQuickAdapter, view, i) -> {
            WaterBean item = (WaterBean) adapter.O().get(i);
            // The model is parsed before the switch, and it may be null; the selection branches
            // below only proceed when it is non-null.
            BaseWaterModel model = WatermarkUtils2.INSTANCE.parseWaterModel(item.getMid(), item.getJson());
            switch (view.getId()) {
                case R.id.iv_collect_edit:
                    // The rename callback holds the item and row index, so renameWaterAndReturn
                    // can update that exact row after the server accepts the new name.
                    CollectDialog collectDialog = new CollectDialog(context, item.getName(), new RenameWaterCallback(this, item, adapter.quick(), i));
                    collectDialog.show();
                    break;
                case R.id.collect_layout:
                    // The uncollect request carries the record's id, mid, time, address and JSON;
                    // its callback passes the adapter and index on to onCancelCollect.
                    StoragePaths.INSTANCE.submitRecord(context, "", item.getId(), "2", item.getMid(), item.getTime(),
                            item.getAddress(), item.getJson(), new CancelCollectCallback(this, adapter.quick(), i));
                    break;
                case R.id.edit_layout:
                    Bundle bundle = new Bundle();
                    String source = "";
                    // For type 0 the template comes from ImageSource and gets this record's id as
                    // its tid; if there is no image data, source stays empty and the editor still
                    // opens.
                    if (type == 0) {
                        if (ImageSource.Companion.getInstance() != null &&
                                ImageSource.Companion.getInstance().getWaterData() != null) {
                            BaseWaterModel draftTemplate = ImageSource.Companion.getInstance().getWaterData();
                            draftTemplate.setTid(item.getId());
                            source = "WATER_0X103";
                        }
                    } else {
                        // For other types the type is stored in the bundle under "source", and a
                        // missing dispatcher model only shows a toast before the editor is opened
                        // with an empty source.
                        bundle.putInt("source",type);
                        BaseWaterModel waterModel = WaterModelDispatcher.getWaterModel();
                        if (waterModel != null) {
                            waterModel.setTid(item.getId());
                            source = "WATER_0X104";
                        } else {
                            ToastUtils.showShort("数据异常请重试");
                        }
                    }
                    if (waterEdit != null) {
                        waterEdit.execute();
                    }
                    // The record's mid uses underscores but the layout lookup uses dots, so "a_b"
                    // is looked up as "a.b".
                    String mid = item.getMid().replace("_",".");
                    int layoutId = WatermarkUtils2.INSTANCE.getTemplateLayoutId(mid,true);
                    WaterTemplateManager.INSTANCE.openEditor(layoutId,bundle,type,item.getId(),source);
                    break;
                case R.id.rl_main:
                    LogUtils.i("========== 用户选择水印(收藏夹) ==========\n" +
                            "source=" + type + " | 界面位置(0开始)=" + i + " | 界面第=" + (i + 1) + "个\n" +
                            "收藏记录: id=" + item.getId() + " | mid=" + item.getMid() + " | name=" + item.getName() +
                            " | img=" + item.getImg() + " | address=" + item.getAddress() +
                            " | time=" + item.getTime() + " | cdt=" + item.getCdt() +
                            " | json=" + item.getJson() + "\n" +
                            "本地模板: id=" + (model == null ? "" : model.getId()) +
                            " | tid=" + (model == null ? "" : model.getTid()) +
                            " | layoutId=" + (model == null ? "" : model.getLayoutId()) +
                            " | iconId=" + (model == null ? "" : model.getIconId()) +
                            " | model=" + (model == null ? "" : model.getClass().getSimpleName()) + "\n" +
                            "========== 用户选择水印 END ==========");
                    if (type == 0) {
                        // Tapping the row that is already selected does nothing, because its id
                        // equals selectId.
                        if (model != null && !selectId.equals(item.getId())) {
                            MyApplication.getInstance().getStorage().putValue(PrefsStore.collectWaterInfo, item.getJson());
                            MyApplication.getInstance().getStorage().putValue(PrefsStore.chooseMode, true);
                            // Type 0 saves the parsed model's own id as the water id, while the
                            // branch below saves the record id.
                            selectWatermark(model, model.getId(),
                                    item.getId(), i);
                        }
                    } else {
                        // The record id must be numeric here, because Integer.parseInt throws on
                        // anything else.
                        int mId = Integer.parseInt(item.getId());
                        if (showDialog) {
                            // On this path the JSON and chooseMode are not written; the dialog's
                            // result goes to onHotWaterChanged.
                            AppSettings.helper.showFeatureDialog(context, 10,
                                    true, new HotWaterChangeCallback(this, mId, model, item, i));
                        } else {
                            // Non-zero types check for repeats against the static
                            // PopupHelper.selectedWaterId rather than selectId.
                            if (model != null && PopupHelper.selectedWaterId != mId) {
                                MyApplication.getInstance().getStorage().putValue(PrefsStore.collectWaterInfo, item.getJson());
                                MyApplication.getInstance().getStorage().putValue(PrefsStore.chooseMode, true);
                                PopupHelper.selectedWaterId = mId;
                                selectWatermark(model, item.getId(),
                                        item.getId(), i);
                            }
                        }
                    }
                    break;
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void hide() {
        if (selectPosition != -1){
            // Only redraws the selected row; selectId and selectPosition stay as they are.
            adapter.notifyItemChanged(selectPosition);
        }
    }

    @Override
    public void onData(Object data) {
        // The argument is ignored; every call restarts from the first page and replaces the rows.
        page = 1;
        loadData(false);
    }

    private void loadData(boolean refresh) {
        // Without a logged-in user, no request is made; the message only appears once show() has
        // created empty_view.
        if (MyApplication.getInstance().getUserInfo() == null) {
            if (empty_view != null) {
                empty_view.setText("请先登录！");
                empty_view.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (empty_view != null) {
            empty_view.setText("暂无收藏");
            empty_view.setVisibility(View.GONE);
        }
        // A null adapter means show() has not run yet.
        if (adapter == null) return;
        String token = MyApplication.getInstance().getUserInfo().getToken();
        UserApi.getApi().loadCollectList(token, page, new HttpCallbacks.HttpCallback() {
            @Override
            public void onError(int code, String error, String[] params) {
                adapter.G0();
            }

            @Override
            public void onSuccess(String json, String[] params) {
                // Advanced before parsing, so the next load-more asks for the following page.
                page++;
                ArrayList<WaterBean> currList = new Gson().fromJson(json, new TypeToken<List<WaterBean>>() {
                }.getType());

                // For example, 7 rows on a page of 15 goes to F0(true), and a full 15 goes to D0.
                if (currList.size() < pageSize)
                    adapter.F0(true);
                else
                    adapter.D0();
                // refresh is true only when called through refresh(), the method handed to y1;
                // onData passes false and goes to s1.
                if (refresh) {
                    adapter.l(currList);
                } else
                    adapter.s1(currList);

                // Decided from the adapter's rows after the update, not from this page alone, so
                // an empty later page keeps earlier rows visible.
                if (adapter.O().size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinal() {
            }
        });
    }

    private void selectWatermark(BaseWaterModel model, String wId,
                                 String waterId, int position) {
        // The id is persisted and the other holder is told to reset before this list's own state
        // changes.
        MyApplication.getInstance().getStorage().saveWaterId(wId);
        hotWaterHolder.onAttach();
        // selectId is updated before the notifications so both rebinds see the new selection.
        this.selectId = waterId;
        WaterModelSaver.save(model, type);
        /*
         局部刷新：仅更新新选中和旧选中的两个项
         */
        adapter.notifyItemChanged(position);
        // Old and new rows are both redrawn; for example, moving from row 2 to row 5 rebinds 5 and
        // 2, then selectPosition becomes 5.
        if (selectPosition != -1) {
            adapter.notifyItemChanged(selectPosition);
        }
        selectPosition = position;
        StoragePaths.INSTANCE.deleteCollect(selectId);

        // The record id is also saved through ShootTimeState with the given context.
        ShootTimeState.helper.saveWaterSelection(context, 16, waterId);
        LogUtils.e("搜藏：" + wId + " > " + waterId);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * The local name and row change only after the server succeeds; on error the server's message
     * is shown as a toast and nothing changes.
     */
    void renameWaterAndReturn(WaterBean item, BaseQuickAdapter adapter, int i, String name, String extra) {
        String token = MyApplication.getInstance().getUserInfo().getToken();
        UserApi.getApi().updateName(token, name, item.getId(), new HttpCallbacks.HttpCallback() {
            @Override
            public void onError(int code, String error, String[] params) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onSuccess(String json, String[] params) {
                item.setName(name);
                adapter.notifyItemChanged(i);
            }

            @Override
            public void onFinal() {

            }
        });
    }

    /** The row is removed only when the returned result is non-empty. */
    void onCancelCollect(BaseQuickAdapter adapter, int i, String result) {
        if (!TextUtils.isEmpty(result)) {
            ToastUtils.showShort("取消收藏成功");
            // The removed row's identity decides the fix-up: removing the selected row clears the
            // selection, and removing row 1 while row 4 is selected moves selectPosition to 3.
            Object removed = adapter.getData().remove(i);
            if (removed instanceof WaterBean && selectId.equals(((WaterBean) removed).getId())) {
                selectId = "";
                selectPosition = -1;
            } else if (selectPosition > i) {
                selectPosition--;
            }
            adapter.notifyItemRemoved(i);
        }
    }

    /** The selection happens only when the feature dialog reports enabled. */
    void onHotWaterChanged(int mId, BaseWaterModel model, WaterBean item, int i, Boolean enable) {
        // Guarded by the same static PopupHelper.selectedWaterId check as the no-dialog path, but
        // unlike that path it does not store the record JSON or chooseMode.
        if (enable && model != null) {
            if (PopupHelper.selectedWaterId != mId) {
                PopupHelper.selectedWaterId = mId;
                selectWatermark(model, item.getId(),
                        item.getId(), i);
            }
        }
    }
}
