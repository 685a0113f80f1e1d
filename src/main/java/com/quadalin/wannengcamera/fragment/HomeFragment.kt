/*
 * Drives the home screen: one GetHomeList request fills a looping banner, two 4-column grids of
 * function entries, a category bar and a 2-column grid of items for the selected category. Replies
 * come back through the HttpCallback methods and are routed by the flag in flags[0]: "GetHomeList"
 * builds every adapter and then asks for the first category's list, while "Get_Cate_List" merges
 * pages into dataMap and shows them. pageMap, idMap and dataMap are keyed by category name and
 * read together with currentCateName. refreshOrLoad, the category click handler and the list reply
 * use them to choose which page to request and where to file the result. Function entries go
 * through openFunction, which starts a screen directly or opens a picker whose result returns in
 * onActivityResult.
 */
package com.quadalin.wannengcamera.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.JigsawActivity
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2
import com.quadalin.wannengcamera.activity.ShootMainActivity
import com.quadalin.wannengcamera.activity.deWatermark.ImgQsyAct
import com.quadalin.wannengcamera.adapter.BannerAdapter
import com.quadalin.wannengcamera.databinding.FragmentHomeBinding
import com.quadalin.wannengcamera.pingtuwang.activity.LatticeImgAct
import com.quadalin.wannengcamera.pingtuwang.activity.WebPageScreenshotAct
import com.quadalin.wannengcamera.sensitometry.FuncBarOneHolder
import com.quadalin.wannengcamera.sensitometry.FuncBarTwoHolder
import com.quadalin.wannengcamera.sensitometry.HeaderBannerHolder
import com.quadalin.wannengcamera.sensitometry.HomeCateHolder
import com.quadalin.wannengcamera.utils.ClickThrottle
import com.quadalin.wannengcamera.utils.JsonUtils
import com.quadalin.wannengcamera.utils.PictureUtils
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.utils.WebNavigator
import com.google.gson.Gson
import com.http.httputils.HttpCallbacks
import com.http.model.FuncBarOne
import com.http.model.FuncBarTwo
import com.http.model.GetHomeCate
import com.http.model.GetHomeCateListBean
import com.http.model.GetHomeList
import com.zenrelor.pictureold.lib.PictureResultParser
import com.zenrelor.pictureold.lib.config.PictureConfig
import com.zenrelor.pictureold.lib.config.PictureState
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import com.utils.toolbox.util.StatusBarUtils
import com.utils.toolbox.baseUi.BaseFragment
import com.utils.toolbox.dialog.ConfirmDialog
import com.utils.toolbox.water.WaterModelSaver
import network.api.UserApi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the callback for its own network requests and for collect toggles raised by
 * HeaderBannerHolder rows.
 */
class HomeFragment : com.utils.toolbox.baseUi.BaseFragment<FragmentHomeBinding>(), HttpCallbacks.HttpCallback, HeaderBannerHolder.OnCollectUpdateListener {

    /**
     * The adapters are lateinit and are assigned in onSuccess when the first replies arrive.
     * Reading one before then throws.
     */
    private lateinit var bannerAdapter: BannerAdapter
    private lateinit var oneAdapter: BaseQuickAdapter<FuncBarOne, FuncBarOneHolder>
    private lateinit var twoAdapter: BaseQuickAdapter<FuncBarTwo, FuncBarTwoHolder>
    private lateinit var cateAdapter: BaseQuickAdapter<GetHomeCate, HomeCateHolder>
    /**
     * Built on the first "Get_Cate_List" reply. onCollectChanged and the category click handler
     * both use it directly, so it must already exist when they run.
     */
    private lateinit var cateListAdapter: BaseQuickAdapter<GetHomeCateListBean, HeaderBannerHolder>

    private var pageChangeListener: ((Int) -> Unit)? = null

    /**
     * Position in cateAdapter of the highlighted category. It starts at 0 to match the isChoose
     * flag that is set on ptcate[0].
     */
    private var selectedCateIndex: Int = 0
    private var bannerJob: Job? = null
    /**
     * True while a load-more request is outstanding. refreshOrLoad sets it and resetRefreshLayout
     * clears it. The list reply and onError use it to tell a load-more apart from other requests.
     */
    private var isLoading: Boolean = false
    /**
     * Refreshed from the application's userInfo on each successful reply and sent with every
     * poster list request. It stays 0 while there is no user info.
     */
    private var userId: Int = 0

    /**
     * Key into the three maps below for the category on screen. The item click handler also
     * compares it by name to choose between the watermark dialog and the download path.
     */
    private var currentCateName: String = "日常记录"
    /**
     * Page last requested for each category name. It is filled once, from the first GetHomeList
     * reply; LinkedHashMap keeps the categories in their original order.
     */
    private val pageMap: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Maps a category name to the id sent to getPosterList.
     */
    private val idMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * All items loaded so far for each category. When a category's entry is non-empty, the
     * category click handler shows it instead of requesting again.
     */
    private val dataMap: MutableMap<String, List<GetHomeCateListBean>> = LinkedHashMap()

    /**
     * Every entry runs only after PermissionHelper.request with code 1 calls back. The title is
     * then dispatched, and unknown titles do nothing. PictureState.selectedType is set before
     * launching, so it holds this tool's value while the picker or screen is open.
     */
    private fun openFunction(name: String) {
        PermissionHelper.request(appContext, 1) {
            when (name) {
                //拼图
                "拼图" -> {
                    PictureState.selectedType = 7
                    val intent = Intent(appContext, JigsawActivity::class.java)
                    intent.putExtra("type", "自由拼图")
                    startActivity(intent)
                }

                "长截图" -> {
                    PictureState.selectedType = 3
                    val intent = Intent(appContext, JigsawActivity::class.java)
                    intent.putExtra("type", "长截图")
                    startActivity(intent)
                }
                "字幕截图" -> {
                    PictureState.selectedType = 5
                    val intent = Intent(appContext, JigsawActivity::class.java)
                    intent.putExtra("type", "字幕截图")
                    startActivity(intent)
                }
                //去水印
                "去水印" -> {
                    // The picker opens only when isDebugMode() returns true. Otherwise the user
                    // gets a toast and the sign-in page instead.
                    PictureState.selectedType = 0
                    val id = isDebugMode()
                    if (id) {
                        // The fourth argument (2) matches the requestCode branch in
                        // onActivityResult that opens ImgQsyAct. The image and video edit pickers
                        // both pass 1, so both land in PhotoEditMainActivity2 without an operation
                        // extra.
                        PictureUtils.openPickerForFragmentSimple(
                            this@HomeFragment,
                            1,
                            false,
                            2,
                            PictureConfig.imageConfig()
                        )
                    } else {
                        ToastUtils.showShort("请先登录")
                        WebNavigator.openSignIn(appContext)
                    }
                }

                //图片编辑
                "图片编辑" -> {
                    PictureState.selectedType = 1
                    PictureUtils.openPickerForFragmentSimple(
                        this@HomeFragment,
                        1,
                        false,
                        1,
                        PictureConfig.imageConfig()
                    )
                }
                //视频字幕
                "视频字幕" -> {
                    PictureState.selectedType = 6
                    // Passes 3, which onActivityResult answers with operation 0. 视频裁剪 below passes
                    // 4, which gives operation 1.
                    PictureUtils.openPickerForFragmentSimple(
                        this@HomeFragment,
                        1,
                        false,
                        3,
                        PictureConfig.videoConfig()
                    )
                }
                //九宫格
                "九宫格" -> {
                    val intent = Intent(appContext, LatticeImgAct::class.java)
                    startActivity(intent)
                }
                //视频编辑
                "视频编辑" -> {
                    PictureState.selectedType = 2
                    PictureUtils.openPickerForFragmentSimple(
                        this@HomeFragment,
                        1,
                        false,
                        1,
                        PictureConfig.videoConfig()
                    )
                }
                //视频裁剪
                "视频裁剪" -> {
                    PictureState.selectedType = 4
                    PictureUtils.openPickerForFragmentSimple(
                        this@HomeFragment,
                        1,
                        false,
                        4,
                        PictureConfig.videoConfig()
                    )
                }
                //网页截图
                "网页截图" -> {
                    val intent = Intent(appContext, WebPageScreenshotAct::class.java)
                    startActivity(intent)
                }
                //视频水印
                "视频水印" -> if (ClickThrottle.isIntervalElapsed()) {
                    val intent = Intent(appContext, ShootMainActivity::class.java)
                    intent.putExtra("is_type", 2)
                    startActivity(intent)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shared by pull-to-refresh (true) and load-more (false). It waits 500 ms on the main thread
     * before sending, with the loading dialog already showing. Refresh asks for page 1. Load-more
     * advances the stored page, e.g. 2 → 3, and requests that page. A category missing from
     * pageMap is always asked for page 1.
     */
    private fun refreshOrLoad(isRefresh: Boolean) {
        showLoadingDialog()
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            if (isRefresh) {
                // Only an existing entry is reset, so a name absent from pageMap stays absent.
                if (pageMap[currentCateName] != null) {
                    pageMap[currentCateName] = 1
                }
                // Emptying the cache first makes the "Get_Cate_List" handler store the reply as a
                // fresh list instead of appending it to earlier pages.
                dataMap[currentCateName] = ArrayList()
                val cateId: String? = idMap[currentCateName]
                UserApi.getApi().getPosterList(
                    cateId, this@HomeFragment, "Get_Cate_List", 1, userId, MyApplication.versionFlag
                )
            } else {
                if (pageMap[currentCateName] != null) {
                    pageMap[currentCateName] = pageMap[currentCateName]!! + 1
                }
                val cateId: String? = idMap[currentCateName]
                val page = if (pageMap[currentCateName] == null) 1 else pageMap[currentCateName]!!
                // Marks the reply as a load-more. An empty page then shows the end-of-list toast,
                // and an error steps the page back.
                isLoading = true
                UserApi.getApi().getPosterList(
                    cateId, this@HomeFragment, "Get_Cate_List", page, userId, MyApplication.versionFlag
                )
            }
        }
    }

    /**
     * Called from onFinal, so each finished request clears the load-more flag and stops both the
     * refresh and load-more indicators on srl.
     */
    private fun resetRefreshLayout() {
        isLoading = false
        binding.srl.finishRefresh()
        binding.srl.finishLoadMore()
    }

    /**
     * Copies the adapter's current items into a new list, setting collect on each item whose id
     * matches; a null isCollect leaves every item unchanged. getItemOrNull returns null past the
     * last position, and such entries are skipped. Only "1" and "0" produce a toast.
     */
    override fun onCollectChanged(id: String?, isCollect: String?) {
        val newList: MutableList<GetHomeCateListBean> = ArrayList()
        for (i in 0..cateListAdapter.itemCount) {
            val item: GetHomeCateListBean? = cateListAdapter.getItemOrNull(i)
            if (item != null) {
                if (item.id == id && isCollect != null) {
                    item.collect = isCollect
                }
                newList.add(item)
            }
        }
        cateListAdapter.setList(newList)
        if ("1" == isCollect) ToastUtils.showShort("收藏成功") else if ("0" == isCollect) ToastUtils.showShort(
            "取消收藏"
        )
    }

    fun setPageChangeListener(listener: (Int) -> Unit) {
        pageChangeListener = listener
    }

    /**
     * Advances the pager one page every 3 s after an initial 3 s wait, with no end condition. The
     * loop runs on Dispatchers.Default and touches the ViewPager only inside withContext(Main). It
     * stops when onDetach cancels bannerJob.
     */
    private fun startBanner() {
        bannerJob = CoroutineScope(Dispatchers.Default).launch {
            delay(3000)
            while (true) {
                withContext(Dispatchers.Main) {
                    val nextItem: Int = binding.viewPager.currentItem + 1
                    binding.viewPager.setCurrentItem(nextItem, true)
                }
                delay(3000)
            }
        }
    }

    /**
     * Wires pull-to-refresh and load-more to refreshOrLoad, then sends the GetHomeList request
     * whose reply builds the rest of the screen. The loading dialog shown here is dismissed in
     * onFinal.
     */
    override fun initViews() {
        binding.srl.setOnRefreshListener { refreshOrLoad(true) }
        binding.srl.setOnLoadMoreListener { refreshOrLoad(false) }
        showLoadingDialog()
        UserApi.getApi().getHomeList(this, "GetHomeList")

        // The lambda opens ShootMainActivity with getLocation false. Whether and when it runs is
        // decided inside WatermarkUtils.ensureLocation.
        WatermarkUtils.ensureLocation(appContext, false) {
            val intent = Intent(
                appContext,
                ShootMainActivity::class.java
            )
            intent.putExtra("getLocation", false)
            appContext.startActivity(intent)
        }
    }

    /**
     * Handles picker results. -1 is Activity.RESULT_OK, and only the first selected file is used.
     * The codes match the fourth argument passed by the pickers in openFunction. 1 is image or
     * video edit, 2 is 去水印, 3 is 视频字幕 (operation 0) and 4 is 视频裁剪 (operation 1). An empty
     * selection or any other code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1) {
            val selectList = PictureResultParser.parse(data)
            if (selectList.size > 0) {
                val path = File(selectList[0].path).absolutePath
                when (requestCode) {
                    1 -> {
                        val intent = Intent(appContext, PhotoEditMainActivity2::class.java)
                        intent.putExtra("imagePath", path)
                        startActivity(intent)
                    }

                    2 -> {
                        val intent = Intent(
                            appContext,
                            ImgQsyAct::class.java
                        )
                        intent.putExtra("photo_path", path)
                        startActivity(intent)
                    }

                    3 -> {
                        val intent = Intent(
                            appContext,
                            PhotoEditMainActivity2::class.java
                        )
                        intent.putExtra("imagePath", path)
                        intent.putExtra("operation", 0)
                        startActivity(intent)
                    }

                    4 -> {
                        val intent = Intent(
                            appContext,
                            PhotoEditMainActivity2::class.java
                        )
                        intent.putExtra("imagePath", path)
                        intent.putExtra("operation", 1)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Cancels the banner loop so it stops reading binding after the fragment leaves its activity.
     */
    override fun onDetach() {
        if (bannerJob != null) {
            bannerJob!!.cancel()
        }
        super.onDetach()
    }

    /**
     * Hides the loading dialog and resets srl and isLoading once a request has finished.
     */
    override fun onFinal() {
        dismissLoadingDialog()
        resetRefreshLayout()
    }

    /**
     * Reloads the current category when the "isUpdate" flag is set in storage. The flag is cleared
     * before the reload, so each setting triggers only one refresh.
     */
    override fun onStart() {
        super.onStart()
        if (MyApplication.getInstance()
                .storage.getValue("isUpdate", false) == true
        ) {
            MyApplication.getInstance().storage.putValue("isUpdate", false)
            refreshOrLoad(true)
        }
    }

    /**
     * Routes by flags[0]. userId is refreshed before the null check, so even a reply with no body
     * or flags updates it.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onSuccess(response: String?, flags: Array<String>?) {
        val userInfo = MyApplication.getInstance()?.userInfo
        if (userInfo != null) {
            userId = userInfo.userId
        }
        if (response == null || flags == null) return
        if (flags[0] == "GetHomeList") {
            val bean = Gson().fromJson(response, GetHomeList::class.java)

            // Only the first GetHomeList fills the maps, so a later home reply keeps each
            // category's page and cached items. The maps are filled before the homeMode trim
            // below, so they still include the first category.
            if (pageMap.isEmpty()) {
                for (cate in bean.ptcate) {
                    pageMap[cate.name] = 1
                    idMap[cate.name] = cate.id
                    dataMap[cate.name] = ArrayList()
                }
            }
            // In homeMode 1 the first category is dropped, provided at least one other remains,
            // and "趣味" becomes current. From here on, bean.ptcate, cateAdapter positions and the
            // id lookup in the click handler all use the trimmed list.
            if (MyApplication.getInstance().homeMode == 1) {
                val newList: MutableList<GetHomeCate> = bean.ptcate.toMutableList()
                if (newList.size > 1) {
                    newList.removeAt(0)
                    bean.ptcate = newList
                    currentCateName = "趣味"
                }
            }

            // A tap counts as the first banner when index is a multiple of the banner count, e.g.
            // 3000 or 3003 with 3 banners. Only that banner opens the camera, and only when
            // ClickThrottle allows it.
            bannerAdapter = BannerAdapter(bean.banner, appContext) { index ->
                if (index % bannerAdapter.banners.size == 0 && ClickThrottle.isIntervalElapsed()) {
                    val intent = Intent(appContext, ShootMainActivity::class.java)
                    startActivity(intent)
                }
            }
            val newList1: MutableList<FuncBarOne?> = bean.func_bar_one.toMutableList()
            oneAdapter = FuncBarOneAdapter(newList1)
            val newList2: MutableList<FuncBarTwo?> = bean.func_bar_two.toMutableList()
            twoAdapter = FuncBarTwoAdapter(newList2)
            // Both grids pass the tapped entry's title to openFunction, so a title must equal one
            // of the strings in its when to do anything.
            oneAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
                val f = oneAdapter.data[i]
                openFunction(f.title)
            }
            twoAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
                val f = twoAdapter.data[i]
                openFunction(f.title)
            }

            binding.viewPager.setAdapter(bannerAdapter)
            // Starting at size × 1000 (3 banners → 3000) places the pager on a position that index
            // % 3 maps to the first banner.
            binding.viewPager.setCurrentItem(bean.banner.size * 1000)
            binding.rvOne.setLayoutManager(GridLayoutManager(appContext, 4))
            binding.rvOne.setAdapter(oneAdapter)
            binding.rvTwo.setLayoutManager(GridLayoutManager(appContext, 4))
            binding.rvTwo.setAdapter(twoAdapter)

            // Started only after the adapter is set, because each step reads currentItem from the
            // pager.
            startBanner()

            // Cate adapter
            bean.ptcate[0].isChoose = true
            // Relies on ptcate having at least one entry, since ptcate[0] is marked chosen above
            // to match selectedCateIndex 0.
            val newList3: MutableList<GetHomeCate?> = bean.ptcate.toMutableList()
            cateAdapter = CateAdapter(newList3)
            // Moves the highlight from the old position to the new one, notifying both rows, then
            // switches currentCateName. A tap on the category already selected is ignored.
            cateAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                if (selectedCateIndex == position) return@setOnItemClickListener
                showLoadingDialog()
                cateAdapter.data[selectedCateIndex].isChoose = false
                cateAdapter.notifyItemChanged(selectedCateIndex)
                selectedCateIndex = position

                cateAdapter.data[position].isChoose = true
                cateAdapter.notifyItemChanged(position)
                currentCateName = cateAdapter.data[position].name
                // Switching back to a category shows the items already held for it; otherwise the
                // page it last reached is requested, or page 1 if it has none.
                val cached = dataMap[currentCateName]
                if (cached != null && cached.isNotEmpty()) {
                    cateListAdapter.setList(cached)
                    dismissLoadingDialog()
                    return@setOnItemClickListener
                }
                // The id comes from bean.ptcate at the same position. This lines up with
                // cateAdapter because both are built from the same trimmed list.
                val page = pageMap[currentCateName] ?: 1
                UserApi.getApi().getPosterList(
                    bean.ptcate[position].id,
                    this,
                    "Get_Cate_List",
                    page,
                    userId,
                    MyApplication.versionFlag
                )
            }

            // Show the pinned copy of the category bar once the original scrolls under the status bar
            binding.sv.setOnScrollListener { _, _, _, _ ->
                val location = IntArray(2)
                binding.rvCate.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]
                if (y <= StatusBarUtils.getStatusBarHeight(appContext)) {
                    binding.rvCateCopy.visibility = View.VISIBLE
                } else {
                    binding.rvCateCopy.visibility = View.GONE
                }
            }
            binding.rvCateCopy.setLayoutManager(
                LinearLayoutManager(
                    appContext,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )

            // Both bars share cateAdapter, so a highlight change appears in each.
            binding.rvCateCopy.setAdapter(cateAdapter)

            binding.rvCate.setLayoutManager(
                LinearLayoutManager(
                    appContext,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            binding.rvCate.setAdapter(cateAdapter)

            // Each listener mirrors the scroll onto the other bar, detaching its counterpart meanwhile to avoid feedback
            val mOnScrollListener: Array<RecyclerView.OnScrollListener?> =
                arrayOfNulls(2)

            mOnScrollListener[0] = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Removing the other bar's listener before scrollBy keeps that bar from
                    // echoing the scroll back here. The listener is re-added right after.
                    binding.rvCate.removeOnScrollListener(mOnScrollListener[1]!!)
                    binding.rvCate.scrollBy(dx, dy)
                    binding.rvCate.addOnScrollListener(mOnScrollListener[1]!!)
                }
            }

            mOnScrollListener[1] = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    binding.rvCateCopy.removeOnScrollListener(
                        mOnScrollListener[0]!!
                    )
                    binding.rvCateCopy.scrollBy(dx, dy)
                    binding.rvCateCopy.addOnScrollListener(
                        mOnScrollListener[0]!!
                    )
                }
            }

            binding.rvCateCopy.addOnScrollListener(mOnScrollListener[0]!!)
            binding.rvCate.addOnScrollListener(mOnScrollListener[1]!!)

            // Exposes the category list, after any homeMode trim, on MyApplication.
            MyApplication.cateList = bean.ptcate
            MyApplication.cateList = bean.ptcate

            // Loads the first category's list using the page stored for currentCateName,
            // defaulting to 1.
            val page = if (pageMap[currentCateName] == null) 1 else pageMap[currentCateName]!!
            UserApi.getApi().getPosterList(
                bean.ptcate[0].id,
                this,
                "Get_Cate_List",
                page,
                userId,
                MyApplication.versionFlag
            )
        } else if (flags[0] == "Get_Cate_List") {
            // The reply is filed under currentCateName as it stands when the reply arrives. A page
            // is appended to what is cached, e.g. 20 cached + 10 new = 30 shown. After a refresh
            // the cache was emptied, so the page replaces it.
            val newList = JsonUtils.parseList(response, GetHomeCateListBean::class.java)
            val oldList1 = dataMap[currentCateName]
            val newList1 = newList.toMutableList()
            if (newList1.size == 0 && isLoading) {
                ToastUtils.showShort("已到底了")
            }
            if (oldList1 == null || oldList1.isEmpty()) {
                dataMap[currentCateName] = newList1
            } else {
                val combinedList: MutableList<GetHomeCateListBean> = ArrayList()
                combinedList.addAll(oldList1)
                combinedList.addAll(newList1)
                dataMap[currentCateName] = combinedList
            }
            val itemList = dataMap[currentCateName] as MutableList<GetHomeCateListBean>
            // The adapter is built once, from the first list reply, on a 2-column grid. Later
            // replies only swap in itemList.
            if (!this::cateListAdapter.isInitialized) {
                val mutableList = newList.toMutableList()
                // Rows bind with this fragment as the listener, which is how collect toggles reach
                // onCollectChanged.
                cateListAdapter = object : BaseQuickAdapter<GetHomeCateListBean, HeaderBannerHolder>(R.layout.item_home_cate_list, mutableList) {
                    override fun convert(holder: HeaderBannerHolder, itemBean: GetHomeCateListBean) {
                        holder.bind(itemBean, this@HomeFragment)
                    }
                }

                cateListAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                    val bean2 = cateListAdapter.data[position]
                    LogUtils.e("单击的类型：$currentCateName $bean2")
                    // These two category names are handled as watermark templates. Confirming
                    // stores chooseMode false, saves the watermark name and layout when they are
                    // found, and opens the camera. Every other category downloads the big image
                    // and opens it in the editor.
                    if (currentCateName == "日常记录" || currentCateName == "物业管理") {
                        // The dialog needs a live activity; without one, the tap is ignored.
                        if (getActivity() != null) {
                            val dialog =
                                    ConfirmDialog(
                                            getActivity()!!,
                                            R.layout.dialog_tips2
                                    )
                            dialog.setTitle("使用水印")
                            dialog.setMessage("是否要现在使用该水印进行拍摄？")
                            dialog.setPositiveText("确定")
                            dialog.setNegativeText("取消")
                            dialog.setOnConfirm(ConfirmDialog.OnConfirmListener { result: Boolean, code: Any? ->
                                if (result) {
                                    MyApplication.getInstance().storage.putValue(
                                            PrefsStore.chooseMode,
                                            false
                                    )
                                    // An empty name or a layoutId of 0 or less skips that
                                    // particular save, but the camera still opens.
                                    val newName = WatermarkUtils2.parseWatermarkName(bean2.thumbimg)
                                    val layoutId = WatermarkUtils2.getLayoutIdByResId(bean2.mid)
                                    if (newName.length > 0) {
                                        MyApplication.getInstance().storage.saveWaterId(newName)
                                    }
                                    if (layoutId > 0) {
                                        WaterModelSaver.save(layoutId, 0)
                                    }
                                    getActivity()!!.startActivity(
                                            Intent(
                                                    getActivity(),
                                                    ShootMainActivity::class.java
                                            )
                                    )
                                } else {
                                    dialog.dismiss()
                                }
                            })
                            dialog.show()
                        }
                    } else {
                        // Without permission, the tap only asks for it. The user must tap again
                        // after granting.
                        if (!PermissionHelper.isGranted(appContext)) {
                            PermissionHelper.request(appContext, 1) {  }
                            return@setOnItemClickListener
                        }
                        // The DCIM/CameraV2 folder is created when missing. If mkdirs fails, the
                        // tap ends with nothing shown.
                        val prefix =
                                Environment.getExternalStorageDirectory().toString() + "/DCIM/CameraV2/"
                        // A millisecond timestamp names the file, so separate downloads get
                        // distinct names.
                        val name = System.currentTimeMillis().toString() + ".jpg"
                        val file = File(prefix)
                        if (!file.exists()) {
                            val mkdirs: Boolean = file.mkdirs()
                            if (!mkdirs) {
                                return@setOnItemClickListener
                            }
                        }
                        showLoadingDialog()
                        UserApi.getApi()
                            .downloadFile(
                                prefix,
                                name,
                                cateListAdapter.data[position].bigimg,
                                null,
                                object : HttpCallbacks.FileListener {
                                    override fun onProgress(
                                        progress: Int,
                                        flag: String?
                                    ) {
                                    }

                                    // Opens the editor with the path built from prefix and name,
                                    // not with filePath.
                                    override fun onSuccess(filePath: String?) {
                                        dismissLoadingDialog()
                                        val intent = Intent(
                                            appContext,
                                            PhotoEditMainActivity2::class.java
                                        )
                                        val photoPath = "$prefix/$name"
                                        intent.putExtra("imagePath", photoPath)
                                        startActivity(intent)
                                    }

                                    override fun onError(errorMsg: String?) {
                                        ToastUtils.showShort("下载文件失败")
                                        dismissLoadingDialog()
                                    }
                                },
                                "Download"
                            )
                    }
                    cateListAdapter.data[position].bigimg
                }
                binding.rvCateList.setLayoutManager(GridLayoutManager(appContext, 2))
                binding.rvCateList.setAdapter(cateListAdapter)
            } else {
                cateListAdapter.setList(itemList)
            }
        }
    }

    /**
     * After a failed load-more, steps the category's page back, e.g. 3 → 2, so the next load-more
     * requests 3 again; the page never drops below 1. Every error shows its message, or "加载失败"
     * when there is none.
     */
    override fun onError(code: Int, error: String?, flags: Array<String>?) {
        if (isLoading && flags != null && flags.isNotEmpty() && flags[0] == "Get_Cate_List") {
            val page = pageMap[currentCateName]
            if (page != null && page > 1) {
                pageMap[currentCateName] = page - 1
            }
        }
        ToastUtils.showShort(error ?: "加载失败")
    }

    /**
     * Grid adapter for the first function bar, with each row drawn by FuncBarOneHolder.bind. The
     * nullable list is cast to the element type the base adapter takes.
     */
    internal class FuncBarOneAdapter(newList1: MutableList<FuncBarOne?>) : BaseQuickAdapter<FuncBarOne, FuncBarOneHolder>(
                R.layout.rv_item_home_ic,
                    newList1 as MutableList<FuncBarOne>
            ) {
        override fun convert(holder: FuncBarOneHolder, bean: FuncBarOne) {
            holder.bind(bean)
        }
    }

    /**
     * Same as FuncBarOneAdapter, for the second function bar with FuncBarTwoHolder.
     */
    internal class FuncBarTwoAdapter(newList2: MutableList<FuncBarTwo?>) : BaseQuickAdapter<FuncBarTwo, FuncBarTwoHolder>(
                R.layout.rv_item_home_ic,
                    newList2 as MutableList<FuncBarTwo>
            ) {
        override fun convert(holder: FuncBarTwoHolder, bean: FuncBarTwo) {
            holder.bind(bean)
        }
    }

    /**
     * Shared by rvCate and rvCateCopy. Rows are drawn by HomeCateHolder.bind from items whose
     * isChoose flag the click handler updates.
     */
    internal class CateAdapter(list: MutableList<GetHomeCate?>) : BaseQuickAdapter<GetHomeCate, HomeCateHolder>(
        R.layout.rv_item_cate,
        list as MutableList<GetHomeCate>
    ) {
        override fun convert(holder: HomeCateHolder, cate: GetHomeCate) {
            holder.bind(cate)
        }
    }
}
