/*
 * Shows one category page of watermark templates in a two-column grid and handles taps that
 * select, edit or collect a template. Rows come from the server's full library (loaded by
 * loadWatermarks, cached in MyApplication and mapped to local models through WatermarkUtils2),
 * from one of seven cached category lists, or from a per-category server request that wraps each
 * result in an Other_Model. The static currentLayoutId and watermarkList are shared by every page:
 * the bind step highlights the row whose layoutId equals currentLayoutId and searches
 * watermarkList for each row's server entry. show() creates the adapter, so it must run before
 * onData, clicks, or an onAttach that has a selection to clear.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.b.a.c_2;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.bridge.Callback;
import com.quadalin.wannengcamera.bridge.WaterModelDispatcher;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.info.waterModel.Other_Model;
import com.quadalin.wannengcamera.mapsearch.PopupHelper;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.utils.ShootTimeState;
import com.quadalin.wannengcamera.utils.JsonUtils;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.quadalin.wannengcamera.utils.WatermarkUtils;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;
import com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager;
import com.http.httputils.CameraApi;
import com.http.httputils.HttpCallbacks.HttpCallback;
import com.http.model.GetHomeCateListBean;
import com.http.model.ServerConfigModel;
import com.http.model.UserInfo;
import com.http.model.WaterIN;
import com.http.model.WatermarkLibraryListModel;
import com.http.model.WatermarkLibraryModel;
import com.zenrelor.pictureold.lib.d0.PermissionChecks;
import com.utils.toolbox.water.WaterModelSaver;

import network.api.UserApi;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WatermarkDatabasePage extends BaseWaterItem {
    /**
     * This is the last server list passed to bindWatermarkData, shared by all pages. It stays null
     * until the first bind, and the lookups below skip it while null.
     */
    public static List<WatermarkLibraryModel> watermarkList;
    private RecyclerView recyclerView;
    private c_2<BaseWaterModel, WaterItemHolder> adapter;
    private Callback editListener;
    /**
     * This is read once when the class loads (-1 when no camera has been opened). After that only
     * selection code and onAttach change it, and onAttach sets it to -1, which means nothing is
     * highlighted.
     */
    public static int currentLayoutId = ImageSource.Companion.getInstance() == null ? -1 : ImageSource.Companion.getInstance().getWaterLayoutId();
    /**
     * Adapter position of the highlighted row, or -1. The bind step records it, and onAttach uses
     * it to clear just that row.
     */
    private int selectedPosition = -1;
    private String category;
    /**
     * Its onAttach is called each time this page makes a new selection.
     */
    private CustomWatermarkHolder customWatermarkHolder;
    private TextView refreshView;

    private void onMappedWatermarks(List<WatermarkLibraryModel> data, List<BaseWaterModel> mappedList) {
    }

    private void onLoadStrategy(boolean willRequestNetwork) {
    }

    /**
     * Only inflates the page view. The adapter and grid are built later in show().
     */
    public WatermarkDatabasePage(Context context, int type, String category, Callback editListener, boolean showDialog, CustomWatermarkHolder customWatermarkHolder) {
        this.type = type;
        this.context = context;
        this.category = category;
        this.editListener = editListener;
        this.showDialog = showDialog;
        this.customWatermarkHolder = customWatermarkHolder;
        view = LayoutInflater.from(context).inflate(R.layout.item_watermark_database, null);
    }

    private static final String logTagItem = "ItemWatermarkDatabaseHo";

    private static final String logTagAllWater = "AllWaterList";

    /**
     * Finds the first server entry whose tid equals the item's id or tid, then logs both
     * positions. They can differ because bindWatermarkData drops entries without a local model: if
     * server entry 1 maps to null, adapter position 1 shows server entry 2. With no match,
     * serverPosition stays -1 and the one-based field prints empty.
     */
    private void logSelectedWatermark(BaseWaterModel item, int adapterPosition) {
        WatermarkLibraryModel serverModel = null;
        int serverPosition = -1;
        if (watermarkList != null) {
            for (int i = 0; i < watermarkList.size(); i++) {
                WatermarkLibraryModel temp = watermarkList.get(i);
                String tid = temp == null ? null : temp.getTid();
                if (tid != null && (tid.equals(item.getId()) || tid.equals(item.getTid()))) {
                    serverModel = temp;
                    serverPosition = i;
                    break;
                }
            }
        }

        String serverDesc = serverModel == null ? "未匹配到服务端条目" : serverModel.toString();
        Log.i(logTagAllWater, "========== 用户选择水印 ==========");
        Log.i(logTagAllWater,
                "分类=" + category
                        + " | source=" + type
                        + " | 界面位置(0开始)=" + adapterPosition
                        + " | 界面第=" + (adapterPosition + 1) + "个"
                        + " | 服务端列表位置(0开始)=" + serverPosition
                        + " | 服务端第=" + (serverPosition < 0 ? "" : (serverPosition + 1)) + "个"
                        + " | 服务端position=" + (serverModel == null ? "" : serverModel.getPosition()));
        Log.i(logTagAllWater,
                "本地模板: id=" + item.getId()
                        + " | tid=" + item.getTid()
                        + " | layoutId=" + item.getLayoutId()
                        + " | iconId=" + item.getIconId()
                        + " | model=" + item.getClass().getSimpleName()
                        + " | collect=" + item.isCollect());
        Log.i(logTagAllWater, "服务端条目: " + serverDesc);
        Log.i(logTagAllWater, "========== 用户选择水印 END ==========");
    }

    /**
     * Stores data as the shared watermarkList and marks every entry with cate "1". It then turns
     * each tid into a local model, keeping the non-null ones in server order. The entries are
     * changed in place, so the list the caller passed (such as MyApplication.allWatermarkList)
     * also carries the new cate.
     */
    private void bindWatermarkData(List<WatermarkLibraryModel> data) {
        watermarkList = data;
        List<BaseWaterModel> list = new ArrayList<>();
        for (int i = 0; i < watermarkList.size(); i++) {
            WatermarkLibraryModel item = watermarkList.get(i);
            item.setCate("1");
            watermarkList.set(i, item);
            BaseWaterModel baseWaterModel = WatermarkUtils2.INSTANCE.createWaterModel(item.getTid());
            if (baseWaterModel != null) {
                list.add(baseWaterModel);
            }
        }
        onMappedWatermarks(data, list);
        adapter.s1(list);
    }

    /**
     * Adds local models from one of the seven cached category lists. On pageIndex 1, positions
     * above 2 move up by one: position 3 reads the fourth list, and position 7 becomes 8, which
     * matches no case and adds nothing. On other pages the position picks the list directly. A
     * null list, or a tid with no local model, adds nothing.
     */
    private void appendCategoryTemplates(List<BaseWaterModel> list, int position) {
        List<WatermarkLibraryModel> sourceList = new ArrayList<>();
        int adjustPosition = position;
        if (MyApplication.getInstance().pageIndex == 1 && position > 2) adjustPosition = position + 1;

        switch (adjustPosition) {
            case 1: sourceList = MyApplication.firstCategoryList; break;
            case 2: sourceList = MyApplication.secondCategoryList; break;
            case 3: sourceList = MyApplication.thirdCategoryList; break;
            case 4: sourceList = MyApplication.fourthCategoryList; break;
            case 5: sourceList = MyApplication.fifthCategoryList; break;
            case 6: sourceList = MyApplication.sixthCategoryList; break;
            case 7: sourceList = MyApplication.seventhCategoryList; break;
        }
        if (sourceList != null) {
            for (WatermarkLibraryModel item : sourceList) {
                BaseWaterModel baseWaterModel = WatermarkUtils2.INSTANCE.createWaterModel(item.getTid());
                if (baseWaterModel != null) {
                    list.add(baseWaterModel);
                }
            }
        }
    }

    private void loadWatermarks() {
        // A missing cache is always fetched. A cached list with fewer than 100 entries is fetched
        // again only when PermissionChecks.isNetworkAvailable(context) also holds. Otherwise the cache is bound directly.
        boolean shouldRefresh = MyApplication.allWatermarkList != null && MyApplication.allWatermarkList.size() < 100 && PermissionChecks.isNetworkAvailable(context);
        onLoadStrategy(shouldRefresh);
        if (MyApplication.allWatermarkList == null || shouldRefresh) {
            LogUtils.e("getWater：" + MyApplication.versionFlag);
            // On this network path nothing is bound until onSuccess. A failed request only shows a
            // toast.
            CameraApi.newInstance().listAllWatermarks(MyApplication.versionFlag, new HttpCallback() {
                @Override
                public void onError(int i, String e, String[] params) {
                    ToastUtils.showShort("请重新获取水印列表");
                }

                @Override
                public void onSuccess(String json, String[] params) {
                    // The reply is a list of groups: index 0 holds the full library, and indices 1
                    // to 7 hold the category lists.
                    List<WatermarkLibraryListModel> list = new com.google.gson.Gson().fromJson(json, new TypeToken<List<WatermarkLibraryListModel>>() {
                    }.getType());
                    // With eight or more groups, all eight caches are replaced and the full list
                    // is bound. With seven or fewer, nothing is stored or bound.
                    if (list.size() > 7) {
                        MyApplication.firstCategoryList = list.get(1).getList();
                        MyApplication.secondCategoryList = list.get(2).getList();
                        MyApplication.thirdCategoryList = list.get(3).getList();
                        MyApplication.fourthCategoryList = list.get(4).getList();
                        MyApplication.fifthCategoryList = list.get(5).getList();
                        MyApplication.sixthCategoryList = list.get(6).getList();
                        MyApplication.seventhCategoryList = list.get(7).getList();
                        MyApplication.allWatermarkList = list.get(0).getList();
                        bindWatermarkData(list.get(0).getList());
                        LogUtils.e("全部水印：" + MyApplication.firstCategoryList);
                    }
                }

                @Override
                public void onFinal() {
                }
            }, "");
        } else {
            bindWatermarkData(MyApplication.allWatermarkList);
        }
    }

    private void onRefreshClick(View v) {
        loadWatermarks();
    }

    /**
     * Handles the three child ids registered in show(). position is the adapter position of the
     * tapped row.
     */
    private void onItemChildClick(c_2 adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.rl_main:
                ShootTimeState.helper.recordAction(context, 16, "");
                BaseWaterModel item = (BaseWaterModel) this.adapter.O().get(position);
                logSelectedWatermark(item, position);
                // The comparison value comes from the item's template id, not from
                // item.getLayoutId().
                int layoutId = WatermarkUtils2.INSTANCE.getTemplateLayoutId(item.getId(), true);
                LogUtils.e("选中的ID：" + type + " > " + currentLayoutId + " > " + layoutId);
                // Type 0 switches at once when the tapped template is not the current one. Any
                // other type, or a type 0 tap on the current template, goes to the else branch.
                if (type == 0 && currentLayoutId != layoutId) {
                    PopupHelper.selectedLayoutId = layoutId;
                    MyApplication.getInstance().getStorage().putValue(PrefsStore.chooseMode, false);
                    // Recorded so that a later onAttach can clear this row.
                    selectedPosition = position;
                    customWatermarkHolder.onAttach();
                    WatermarkDatabasePage.currentLayoutId = layoutId;
                    MyApplication.getInstance().getStorage().saveWaterId(item.getId());
                    WaterModelSaver.save(layoutId, type);
                    // Rebinding every row lets the bind step highlight against the new
                    // currentLayoutId and record the new selectedPosition.
                    this.adapter.notifyDataSetChanged();
                } else {
                    if (showDialog) {
                        // With showDialog set, WaterSwitchCallback receives the layout id, item
                        // and position, and nothing is switched here.
                        WatermarkUtils.helper.showSwitchDialog(context, 10, true, new WaterSwitchCallback(this, layoutId, item, position));
                    } else {

                        // 当前选中的layoutId是否与点击的不同
                        if (PopupHelper.selectedLayoutId != this.adapter.O().get(position).getLayoutId()) {
                            MyApplication.getInstance().getStorage().saveWaterId(this.adapter.O().get(position).getId());
                            MyApplication.getInstance().getStorage().putValue(PrefsStore.chooseMode, false);
                            selectedPosition = position;
                            customWatermarkHolder.onAttach();
                            WatermarkDatabasePage.currentLayoutId = this.adapter.O().get(position).getLayoutId();
                            PopupHelper.selectedLayoutId = this.adapter.O().get(position).getLayoutId();
                            WaterModelSaver.save(this.adapter.O().get(position).getLayoutId(), type);

                            this.adapter.notifyDataSetChanged();
                        }
                    }

                }
                break;
            case R.id.edit_layout:
                // When no water model is found the event stays empty, and the editor still opens
                // with it.
                String event = "";
                Bundle bundle = new Bundle();
                // Type 0 reads the model from ImageSource and sends no source. Other types put the
                // source in the bundle, read the model from WaterModelDispatcher, and show a toast
                // when it is null.
                if (type == 0) {
                    ImageSource.Companion companion = ImageSource.Companion;
                    if (companion.getInstance() != null && companion.getInstance().getWaterModel() != null)
                        event = "WATER_0X103";
                } else {
                    bundle.putInt("source", type);
                    if (WaterModelDispatcher.getWaterModel() != null) {
                        event = "WATER_0X104";
                    } else {
                        ToastUtils.showShort("数据异常请重试");
                    }
                }
                // editListener runs before the editor opens.
                if (editListener != null) editListener.execute();
                int layoutId2 = this.adapter.O().get(position).getLayoutId();
                WaterTemplateManager.INSTANCE.openEditor(layoutId2, bundle, type, "", event);
                break;
            // Collecting requires a logged-in user. "1" collects and "2" uncollects, chosen from
            // the item's current flag. On success the flag and its server entry are updated
            // locally, then hide() reloads or rebinds so the new state is read back.
            case R.id.collect_layout:
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                if (userInfo == null) {
                    ToastUtils.showShort("无法操作，请先登录！");
                    return;
                }
                BaseWaterModel item2 = (BaseWaterModel) this.adapter.O().get(position);
                // The flag is read once, so the request and the local update both use the state at
                // the moment of the tap.
                boolean isCollect2 = item2.isCollect();
                WaterModelSaver.save(this.adapter.O().get(position).getLayoutId(), type);
                PopupHelper.collectWatermark(item2.getTid(), !isCollect2 ? "1" : "2", userInfo.getToken(), "1", new HttpCallback() {
                    @Override
                    public void onError(int i, String e, String[] params) {
                        ToastUtils.showShort("操作失败，请重试");
                    }

                    @Override
                    public void onSuccess(String json, String[] params) {
                        ToastUtils.showShort("操作成功！");
                        updateCollectState(item2, !isCollect2);
                        // position is captured at tap time, so this reads whichever row is at that
                        // position when the reply arrives.
                        WaterModelSaver.save(WatermarkDatabasePage.this.adapter.O().get(position).getLayoutId(), type);
                        WatermarkDatabasePage.this.adapter.notifyDataSetChanged();
                        hide();
                    }

                    @Override
                    public void onFinal() {
                    }

                });
        }
    }

    /**
     * Writes the collect flag to the model and to one server entry as "1" or "0", while the
     * request itself sent "1" or "2". An Other_Model carries its own entry. Other models update
     * the first matching entry in watermarkList. With a null list or no match, only the model
     * changes.
     */
    private void updateCollectState(BaseWaterModel item, boolean collect) {
        item.setCollect(collect);
        String value = collect ? "1" : "0";
        if (item instanceof Other_Model && ((Other_Model) item).getBottomData() != null) {
            ((Other_Model) item).getBottomData().setCollect(value);
        } else if (watermarkList != null) {
            for (WatermarkLibraryModel w : watermarkList) {
                if (WatermarkUtils2.INSTANCE.matchesLibraryModel(item, w)) {
                    w.setCollect(value);
                    break;
                }
            }
        }
    }

    @Override
    public void onAttach() {
        if (selectedPosition != -1) {
            currentLayoutId = -1;
            adapter.notifyItemChanged(selectedPosition);
            selectedPosition = -1;
        }
    }

    @Override
    public void show() {
        recyclerView = view.findViewById(R.id.recycler);

        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new c_2<BaseWaterModel, WaterItemHolder>(R.layout.item_watermark_template) {
            @Override
            protected void B(@NotNull WaterItemHolder helper, @Nullable BaseWaterModel item) {
                // Records the highlighted row during binding so onAttach can later rebind just
                // that one.
                if (currentLayoutId == item.getLayoutId()) selectedPosition = helper.getAdapterPosition();
                // These are the ids that onItemChildClick switches on.
                helper.I(R.id.edit_layout)
                        .I(R.id.collect_layout)
                        .I(R.id.rl_main);
                // 检查 item 是否是 Other_Model 类型
                if (item instanceof Other_Model) {
                    // 如果是 Other_Model 类型，直接处理
                    Other_Model otherModel = (Other_Model) item;
                    helper.bindWaterCollect(item, type, otherModel.getBottomData(), adapter);
                } else {
                    // 如果不是 Other_Model 类型，查找匹配的 watermark
                    boolean found = false;
                    // The first matching server entry supplies the tid (from its getId()) and the
                    // collect flag, which is true only for "1". With no list or no match, the row
                    // is bound with a null entry.
                    if (watermarkList != null) {
                        for (WatermarkLibraryModel w : watermarkList) {
                            if (WatermarkUtils2.INSTANCE.matchesLibraryModel(item, w)) {
                                found = true;
                                item.setTid(w.getId());
                                item.setCollect("1".equals(w.getCollect()));
                                helper.bindWaterCollect(item, type, w, adapter);
                                break;
                            }
                        }
                    }
                    if (!found) {
                        helper.bindWaterCollect(item, type, null, adapter);
                    }
                }
            }
        };

        recyclerView.setAdapter(adapter);
        // The empty-state view passed to d1 has a refresh label that reruns loadWatermarks.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.item_watermark_database_empty, null, false);
        refreshView = emptyView.findViewById(R.id.tv_refresh);
        refreshView.setOnClickListener((View v) -> onRefreshClick(v));
        adapter.d1(emptyView);
        adapter.u1((c_2 adapter, View view, int position) -> onItemChildClick(adapter, view, position));
        // Each scroll-state change is copied into the static MyApplication.fontIndex.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                MyApplication.fontIndex = newState;
            }
        });
    }

    /**
     * Public entry to applySelection. It always returns null, typed as Kotlin Unit.
     */
    public Unit selectWatermark(int layoutId, BaseWaterModel item, int position, Boolean force) {
        return applySelection(layoutId, item, position, force);
    }

    /**
     * Does nothing unless force is true, and force must be non-null because it is unboxed. A
     * layoutId already equal to PopupHelper.selectedLayoutId is also ignored. Otherwise it runs
     * the same steps as a tap, except that PopupHelper.selectedLayoutId is recomputed from the
     * item's template id while currentLayoutId takes layoutId as given.
     */
    private Unit applySelection(int layoutId, BaseWaterModel item, int position, Boolean force) {
        if (force) {
            if (PopupHelper.selectedLayoutId == layoutId) return null;
            MyApplication.getInstance().getStorage().saveWaterId(item.getId());
            selectedPosition = position;
            customWatermarkHolder.onAttach();
            currentLayoutId = layoutId;
            PopupHelper.selectedLayoutId = WatermarkUtils2.INSTANCE.getTemplateLayoutId(item.getId(), true);
            WaterModelSaver.save(layoutId, type);
            adapter.notifyDataSetChanged();
        }
        return null;
    }


    @Override
    public void hide() {
        // Before show() there is no adapter, so this does nothing.
        if (adapter == null) return;
        // Only the "全部水印" category goes back through loadWatermarks, which fetches or reuses the
        // cache by its own rule. Other categories just rebind their rows.
        if (category.equals("全部水印"))
            loadWatermarks();
        else
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onData(Object data) {
        super.onData(data);
        List<BaseWaterModel> list = new ArrayList<>();
        WaterIN waterIN = (WaterIN) data;
        if (Integer.parseInt(waterIN.getId()) < 0) {
            // Built-in lists are used only when the server config has a non-empty syids list.
            // Position 0 hands off to loadWatermarks and returns. Positions 1 to 7 gather cached
            // templates. With no config, no ids, or any other position, an empty list goes to s1.
            if (MyApplication.getInstance().getServerConfig() != null) {
                List<ServerConfigModel.SyId> ids = MyApplication.getInstance().getServerConfig().getSyids();
                if (ids != null && ids.size() > 0) {
                    switch (position) {
                        case 0:
                            loadWatermarks();
                            return;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            appendCategoryTemplates(list, position);
                            break;
                    }
                }
            }
            adapter.s1(list);
        } else {
            // A signed-out user has no user info, so the request goes without a user id.
            UserApi.getInstance().getCateList(waterIN.getId(), new HttpCallback() {
                @Override
                public void onError(int i, String e, String[] params) {
                    ToastUtils.showShort("获取分类列表失败，请重试");
                }

                @Override
                public void onSuccess(String json, String[] params) {
                    JsonUtils.JsonListParser jsonUtils = JsonUtils.JsonListParser;
                    ArrayList<GetHomeCateListBean> list2 = jsonUtils.parseList(json, GetHomeCateListBean.class);
                    // Each entry becomes an Other_Model whose bottom data is a new library entry
                    // marked cate "0", unlike the "1" set by bindWatermarkData. The bind step and
                    // updateCollectState use that entry for the collect state.
                    for (int i = 0; i < list2.size(); i++) {
                        GetHomeCateListBean obj = list2.get(i);
                        WatermarkLibraryModel w = new WatermarkLibraryModel();
                        w.setNick(obj.getNick());
                        w.setHeading(obj.getHeading());
                        w.setCdt(obj.getCdt());
                        w.setCollect(obj.getCollect());
                        w.setTitle(obj.getName());
                        w.setCate("0");
                        Other_Model other_Model = new Other_Model();
                        other_Model.setImg(obj.getBigimg());
                        other_Model.setThumbimg(obj.getThumbimg());
                        other_Model.setBottomData(w);
                        list.add(other_Model);
                        // s1 is called after every added entry, so an empty reply never calls it.
                        adapter.s1(list);
                    }
                }

                @Override
                public void onFinal() {

                }
            }, "Get_Cate_List", 1, MyApplication.getInstance().getUserInfo() == null ? null : MyApplication.getInstance().getUserInfo().getUserId(), MyApplication.versionFlag);
        }
    }

}
