/*
 * Lets the user pick or type the address text for a watermark and returns it, with coordinates, to
 * the calling screen. Candidates come from three lists: nearby places, a stored history and stored
 * favourites. initContent reads the intent extras, builds the three adapters and starts locating.
 * A location fix arriving in onLocationChanged is cached on MyApplication and fills both the
 * address field and the nearby list. The selectedIndex pair and the collected flag are shared
 * state that list clicks, the text watcher and the favourite button all update. confirmAddress
 * ends the flow through finishWithResult, which also records the history entry.
 */
package com.quadalin.wannengcamera.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.databinding.ActivityWaterMapBinding
import com.quadalin.wannengcamera.dialog.LolaChangeDialog
import com.quadalin.wannengcamera.sensitometry.MapAddressHolder
import com.quadalin.wannengcamera.sensitometry.TextItemHolder
import com.quadalin.wannengcamera.info.MapAddressInfo
import com.quadalin.wannengcamera.mapsearch.MapSearchPopup
import com.quadalin.wannengcamera.utils.AppUtils
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.GDMapUtils
import com.quadalin.wannengcamera.utils.LocationHelper
import com.quadalin.wannengcamera.utils.LocationNameFormatter
import com.quadalin.wannengcamera.utils.LocationCompliance
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.tencent.lbssearch.`object`.result.ExploreResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.utils.toolbox.baseUi.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements TencentLocationListener so it can pass itself to LocationHelper.requestLocation;
 * fixes arrive in onLocationChanged and status changes in onStatusUpdate.
 */
class WaterMapActivity : BaseActivity<ActivityWaterMapBinding>(), TencentLocationListener {

    /**
     * Nearby places. Filled from a fresh search or from the PrefsStore cache, and extended at the
     * front by entries picked in the search popup.
     */
    private lateinit var adapterNearby: BaseQuickAdapter<MapAddressInfo, MapAddressHolder>
    /**
     * History and favourite entries are stored strings read with AppUtils.splitAddress: part 0 is
     * the address, part 1 the longitude, part 2 the latitude.
     */
    private lateinit var adapterHistory: BaseQuickAdapter<String, TextItemHolder>
    private lateinit var adapterCollect: BaseQuickAdapter<String, TextItemHolder>
    private var successLocation: Boolean = false
    private var screenHeight: Int = 0
    private var waterModel = 0
    /**
     * Intent extra. The lock button is shown only when it is 0.
     */
    private var source = 0
    private var locked = false
    /**
     * Coordinates of the last picked item. They stay 0.0 until a list or popup entry is chosen,
     * and confirmAddress treats 0.0 as "no coordinates picked".
     */
    private var longitude = 0.0
    private var latitude = 0.0
    /**
     * Index into the list from DataUtils.getLaloList whose entry confirmAddress compares with
     * mapLola.
     */
    private var mapLolaIndex = 0
    private var collected: Boolean = false
    /**
     * Passed to both nearby searches; the refresh button resets it to 1 before locating again.
     */
    private var dataSourceType: Int = 1
    /**
     * Timer that hides the loading dialog; it is replaced on each startLocation and cancelled in
     * onDestroy.
     */
    private var dismissJob: Job? = null

    /**
     * Address passed in by the caller. onBackPressed compares it with the field to detect unsaved
     * edits.
     */
    private var address = ""
    /**
     * These string extras are read with toString(), so a missing extra becomes the text "null";
     * locateAddress checks for that text.
     */
    private var objectId = ""
    private var mapLola = ""
    private var keyboardShown = false
    /**
     * Selected row as [sourceType, position], where sourceType 0 is nearby, 1 is history and 2 is
     * favourites; -1 in both slots means nothing is selected.
     */
    private val selectedIndex = intArrayOf(-1, -1) // [sourceType, position]

    // ==================== Init ====================

    override fun initContent(bundle: Bundle?) {
        setSwipeBackEnable(false)
        screenHeight = windowManager.defaultDisplay.height
        waterModel = intent.getIntExtra("waterModel", 0)
        source = intent.getIntExtra("source", 0)
        mapLola = intent.getStringExtra("map_lola").toString()
        mapLolaIndex = intent.getIntExtra("map_lola_index", 0)
        locked = intent.getBooleanExtra("lock", false)
        address = intent.getStringExtra("address").toString()
        objectId = intent.getStringExtra("OBJECTID").toString()
        // Order matters: adapters must exist before startLocation (which may call
        // updateNearbyList) and before setCollectState reads adapterCollect.data.
        initViews()
        updateLockState()
        initAdapters()
        startLocation()
        bindListeners()
        binding.etAddress.setText(address)
        // Checks the favourite state with isCommon true, so stored entries are cut at the SIGN
        // separator before being compared with the passed-in address.
        setCollectState(address, true)
        LogUtils.e("地址信息：$address > $collected")
    }

    private fun initViews() {
        // Exactly one of tv1 and tv2 is shown, depending on the common-address switch. Any
        // occurrence of the hidden label in the field is rewritten to the shown one, e.g. with the
        // switch on, tv1's text becomes tv2's.
        val switchCommonAddress = AppUtils.isCommonAddressEnabled()
        binding.tv1.visibility = if (switchCommonAddress) View.GONE else View.VISIBLE
        binding.tv2.visibility = if (switchCommonAddress) View.VISIBLE else View.GONE
        val etAddress = binding.etAddress.text.toString()
        val tv1 = binding.tv1.text.toString()
        val tv2 = binding.tv2.text.toString()
        val replaceT1 = etAddress.replace(tv1, tv2)
        val replaceT2 = etAddress.replace(tv2, tv1)
        val address = if (switchCommonAddress) replaceT1 else replaceT2
        binding.etAddress.setText(address)
        binding.tvLock.visibility = if (source == 0) View.VISIBLE else View.GONE
        WatermarkUtils.setTopMarginByStatusBar(this, binding.includeTitle.tLayout, false)
        WatermarkUtils.setDrawableLeft(this, binding.includeTitle.rightBack, com.quadalin.wannengcamera.R.drawable.ic_back_black)
        binding.includeTitle.rightTitle.text = "选择地点"
        binding.includeTitle.rightSave.visibility = View.GONE
        // In fixed address mode the field cannot be edited and the hint is hidden; updateLockState
        // keeps the field disabled in this mode as well.
        if(MyApplication.init().fixedAddressMode==1){
            binding.etAddress.isEnabled=false
            binding.addressHint.visibility=View.GONE
        }
    }

    private fun bindListeners() {
        binding.includeTitle.rightBack.setOnClickListener { onBackPressed() }
        binding.keyboardLayout.setOnKeyboardStateListener { isShowKeyboard, keyboardHeight ->
            if (isShowKeyboard && !keyboardShown) {
                keyboardShown = true
            }
            // The row of insertable labels (ll) is visible only while the soft keyboard is up.
            binding.ll.visibility = if (isShowKeyboard) View.VISIBLE else View.GONE
        }
        binding.btnSearch.setOnClickListener { showLocationPicker() }
        binding.confirm.setOnClickListener { confirmAddress() }
        binding.tvCollect.setOnClickListener { toggleCollect() }
        binding.tvLock.setOnClickListener {
            locked = !locked
            updateLockState()
        }
        binding.tvClear.setOnClickListener {
            // isLocked shows a toast and returns true while locked, so clearing is ignored.
            if (isLocked()) return@setOnClickListener
            binding.etAddress.setText("")
        }
        binding.tv0.setOnClickListener { insertTextAtCursor(binding.tv0) }
        binding.tv1.setOnClickListener { insertTextAtCursor(binding.tv1) }
        binding.tv2.setOnClickListener { insertTextAtCursor(binding.tv2) }
        binding.tv3.setOnClickListener { insertTextAtCursor(binding.tv3) }

        binding.locationUpdate.setOnClickListener {
            dataSourceType = 1
            startLocation()
        }

        // Every edit re-evaluates whether the current text matches a favourite, keeping the
        // collect button in step with typing.
        WatermarkUtils.addTextWatcher(binding.etAddress) { setCollectState(it) }
        // Tabs 0, 1 and 2 swap the recycler between the nearby, history and favourites adapters.
        WatermarkUtils.addTabSelectedListener(binding.tabLayout) { index ->
            when (index) {
                0 -> showAdapter(binding.mapIndicator1, adapterNearby)
                1 -> showAdapter(binding.mapIndicator2, adapterHistory)
                2 -> showAdapter(binding.mapIndicator3, adapterCollect)
            }
        }
    }

    // ==================== Adapters ====================

    private fun initAdapters() {
        adapterNearby = object : BaseQuickAdapter<MapAddressInfo, MapAddressHolder>(com.quadalin.wannengcamera.R.layout.item_map_search) {
            override fun convert(holder: MapAddressHolder, item: MapAddressInfo) {
                // A row is highlighted only when the selection's source is 0 and its position
                // equals this row's layout position.
                holder.bindAddress(item, selectedIndex[0] == 0 && selectedIndex[1] == holder.layoutPosition)
            }
        }
        adapterNearby.setOnItemClickListener { _, _, i1 -> onItemSelected(i1, 0) }
        binding.recycler.adapter = adapterNearby

        adapterHistory = object : BaseQuickAdapter<String, TextItemHolder>(com.quadalin.wannengcamera.R.layout.item_map_search2, PrefsStore.getInstance(this@WaterMapActivity).getMapHistory()) {
            override fun convert(holder: TextItemHolder, item: String) {
                bindHistoryHolder(holder, item, 1)
            }
        }
        adapterHistory.setOnItemClickListener { _, _, i1 -> onItemSelected(i1, 1) }
        // The delete icon (registered in bindHistoryHolder) asks for confirmation, then removes
        // the row and saves the shortened list back to PrefsStore.
        adapterHistory.setOnItemChildClickListener { _, _, i1 ->
            WatermarkUtils.showTipDialog(this, 2) { flag ->
                if (flag) {
                    // If the deleted row was selected, the selection is cleared so the highlight
                    // does not move onto the row that shifts into its place.
                    if (selectedIndex[0] == 1 && selectedIndex[1] == i1) {
                        selectedIndex[0] = -1
                        selectedIndex[1] = -1
                    }
                    adapterHistory.remove(i1)
                    PrefsStore.getInstance(this).saveMapHistory(adapterHistory.data)
                    ToastUtils.showShort("历史记录删除成功")
                }
            }
        }

        adapterCollect = object : BaseQuickAdapter<String, TextItemHolder>(com.quadalin.wannengcamera.R.layout.item_map_search2, PrefsStore.getInstance(this@WaterMapActivity).getCollection()) {
            override fun convert(holder: TextItemHolder, item: String) {
                bindHistoryHolder(holder, item, 2)
            }
        }
        adapterCollect.setOnItemClickListener { _, _, i1 -> onItemSelected(i1, 2) }
        adapterCollect.setOnItemChildClickListener { _, _, pos ->
            WatermarkUtils.showTipDialog(this, 2) { flag ->
                if (flag) {
                    if (selectedIndex[0] == 2 && selectedIndex[1] == pos) {
                        selectedIndex[0] = -1
                        selectedIndex[1] = -1
                    }
                    // If the field shows the address part of the deleted favourite, the collect
                    // button is reset to "not collected".
                    if (binding.etAddress.text.toString() == AppUtils.splitAddress(adapterCollect.data[pos], 0)) setCollectedState(false)
                    adapterCollect.remove(pos)
                    PrefsStore.getInstance(this).saveCollection(adapterCollect.data)
                    ToastUtils.showShort("收藏记录删除成功")
                }
            }
        }
    }

    /**
     * Shared binder for the history and favourite rows. The label-swapped address is shown,
     * highlighted when sourceType and position match selectedIndex, and the delete icon is wired
     * to the adapter's child click listener.
     */
    private fun bindHistoryHolder(holder: TextItemHolder, item: String, sourceType: Int) {
        val addr = AppUtils.formatAddress(item, binding.tv1, binding.tv2)
        val selected = sourceType == selectedIndex[0] && holder.layoutPosition == selectedIndex[1]
        holder.bindText(addr, selected)
        holder.addOnClickListener(com.quadalin.wannengcamera.R.id.iv_delete)
    }

    private fun showAdapter(indicator: View, adapter: RecyclerView.Adapter<*>) {
        binding.mapIndicator1.visibility = View.GONE
        binding.mapIndicator2.visibility = View.GONE
        binding.mapIndicator3.visibility = View.GONE
        indicator.visibility = View.VISIBLE
        binding.recycler.adapter = adapter
        // The empty hint follows the item count of the adapter just shown.
        binding.emptyTv.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    // ==================== Location ====================
    /**
     * 定位/刷新当前位置
     */
    private fun startLocation() {
        // Without a cached location, updates are requested and the loading dialog is shown from
        // the callback. Otherwise the cached fix fills the field and the nearby list immediately.
        if (MyApplication.init().location == null) {
            LocationHelper.requestLocation(this, this) { showLoadingDialog() }
        } else {
            locateAddress()
            updateNearbyList()
        }
        // The previous timer is cancelled so repeated taps restart the 5 second countdown. The
        // dialog is then hidden even if no fix or search result has arrived.
        dismissJob?.cancel()
        dismissJob = GlobalScope.launch(Dispatchers.Main) {
            delay(5000)
            dismissLoadingDialog()
        }
    }

    private fun locateAddress() {
        // Runs only while the field still holds the placeholder text "定位服务未初始化"; any other text,
        // including an empty field, is left untouched.
        if (binding.etAddress.text?.toString() ?: "" != "定位服务未初始化") return
        //这里读取临时保存的定位信息
        val location = MyApplication.init().location ?: return
        // The name built from objectId is used first. If it is empty or contains "null", the
        // cached location's address is used instead.
        var name = LocationNameFormatter.buildAddress(objectId)
        if (name.isNullOrEmpty() || name.contains("null")) name = location.address ?: ""
        if (!name.isNullOrEmpty() && !name.contains("null") && name != "定位服务未初始化") {
            fillAddress(name)
            return
        }
        // Reverse geocoding is tried only for positive latitude and longitude. Its callback
        // re-checks the placeholder, so text typed during the lookup is not overwritten.
        if (location.latitude > 0 && location.longitude > 0) {
            GDMapUtils.reverseGeocode(this, location.latitude, location.longitude) { addressStr, _ ->
                if (binding.etAddress.text?.toString() == "定位服务未初始化" && addressStr.isNotEmpty()) {
                    fillAddress(addressStr)
                }
            }
        }
    }

    private fun requestNearbyPois() {
        showLoadingDialog()
        // The Tencent explore search is tried first. Only when it returns null does the AMap POI
        // search run, and the dialog is dismissed on either path.
        LocationHelper.searchExplore(this, dataSourceType) { results ->
            if (results != null) {
                dismissLoadingDialog()
                applySearchResults(results)
            } else {
                LocationHelper.searchNearbyPoi(this, dataSourceType) { list ->
                    dismissLoadingDialog()
                    if (list != null) applyPoiResults(list)
                }
            }
        }
    }

    private fun updateNearbyList() {
        // The value under key 36 is the "lat,lon" pair written by saveNearbyList. For example,
        // stored 30.000,120.000 and now 30.001,120.000 is about 111 m, at most 200, so the cached
        // list is reused; a move of about 0.003 degrees of latitude (about 333 m) triggers a new
        // search.
        val lalo = ShootTimeState.getStringValue(this, 36)
        if (!TextUtils.isEmpty(lalo) && MyApplication.init().location != null) {
            val nowLa = MyApplication.init().location.latitude
            val nowLo = MyApplication.init().location.longitude
            val lola = lalo.split(",")
            val la = lola[0].toDouble()
            val lo = lola[1].toDouble()
            //计算两点距离
            val distance = AMapUtils.calculateLineDistance(LatLng(nowLa, nowLo), LatLng(la, lo))
            if (distance > 200) {
                requestNearbyPois()
            } else {
                val list = PrefsStore.getInstance(this).getNearAddress()
                adapterNearby.setList(list)
                binding.emptyTv.visibility = View.GONE
            }
        } else {
            // No stored position or no cached fix: the list is always fetched fresh.
            requestNearbyPois()
        }
    }

    private fun applyPoiResults(list: List<PoiItem>) {
        val mapAddressInfoList = ArrayList<MapAddressInfo>().apply {
            for (poi in list) {
                val poiInfo = MapAddressInfo()
                poiInfo.name = poi.title
                poiInfo.address = poi.snippet
                poiInfo.la = poi.latLonPoint.latitude
                poiInfo.lo = poi.latLonPoint.longitude
                poiInfo.distance = poi.distance
                // Only places with a non-empty address and a distance above 0 are kept.
                if (poi.snippet.isNotEmpty() && poi.distance > 0) add(poiInfo)
            }
        }
        // Both result handlers cache the list together with the current position, which is what
        // updateNearbyList later compares against.
        adapterNearby.setList(mapAddressInfoList)
        //数据保存本地
        saveNearbyList(mapAddressInfoList)
        binding.emptyTv.visibility = View.GONE
        LogUtils.e("数据源Gd：$dataSourceType > ${list.size}")
    }

    private fun applySearchResults(results: List<ExploreResultObject.SearchResultData>) {
        val mapAddressInfoList = ArrayList<MapAddressInfo>().apply {
            for (data in results) {
                val dataInfo = MapAddressInfo()
                dataInfo.name = data.title
                dataInfo.address = data.address
                dataInfo.la = data.latLng.latitude
                dataInfo.lo = data.latLng.longitude
                // The distance is truncated to an Int, e.g. 35.8 becomes 35. The filter below
                // tests the unconverted value, so 0.4 passes yet is stored as 0.
                dataInfo.distance = data.distance.toInt()
                if (data.address.isNotEmpty() && data.distance > 0) add(dataInfo)
            }
        }
        adapterNearby.setList(mapAddressInfoList)
        //数据保存本地
        saveNearbyList(mapAddressInfoList)
        binding.emptyTv.visibility = View.GONE
        LogUtils.e("数据源Tx：$dataSourceType > ${results.size}")
    }

    // ==================== Actions ====================

    private fun showLocationPicker() {
        if (isLocked()) return

        val currentLocation = MyApplication.init().location
        // A cached fix with a city is required before the popup can open.
        if (currentLocation?.city == null) {
            ToastUtils.showShort("获取位置信息失败")
            return
        }
        // Popup callback. A picked place supplies the coordinates, is inserted at row 0 of the
        // nearby list and selected. The returned text then replaces the field.
        MapSearchPopup(screenHeight, objectId, this) { address, mapAddressInfo ->
            if (mapAddressInfo != null) {
                longitude = mapAddressInfo.lo
                latitude = mapAddressInfo.la
                adapterNearby.addData(0, mapAddressInfo)
                updateSelection(0, 0)
                binding.recycler.smoothScrollToPosition(0)
            }
            setCollectState(address)
            if (address.isEmpty()) {
                // With empty returned text, the first nearby name is used if the list has any
                // rows.
                if (adapterNearby.data.size > 0) binding.etAddress.setText(adapterNearby.data[0].name) else binding.etAddress.setText(address)
            } else {
                binding.etAddress.setText(address)
            }
        }.apply { show(binding.group) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleCollect() {
        val inputAddress = binding.etAddress.text.toString()
        if (TextUtils.isEmpty(inputAddress)) {
            ToastUtils.showShort("收藏地址不能为空")
            // Redraws the button with the unchanged flag, leaving the icon as it was.
            setCollectedState(collected)  //复位图标状态
            return
        }
        if (collected) {
            val adapterData = adapterCollect.data
            val collectAddress = inputAddress
            //从adapter中删除此索引删除选中的数据
            val index = adapterData.indexOfFirst { AppUtils.splitAddress(it, 0) == collectAddress }
            if (index != -1) {
                adapterCollect.remove(index)
                PrefsStore.getInstance(this).saveCollection(adapterCollect.data)
                ToastUtils.showShort("收藏取消")
                setCollectedState(false)
            }
        } else {
            val adapterData: MutableList<String> = adapterCollect.data
            // Adding is refused once 50 entries are stored.
            if (adapterData.size >= 50) {
                ToastUtils.showShort("最多保存50条数据")
                return
            }
            // New favourites go to the front, joined with the last picked coordinates (0.0 if
            // nothing was picked).
            adapterData.add(0, DataUtils.joinAddress(inputAddress, longitude, latitude))
            PrefsStore.getInstance(this).saveCollection(adapterData)
            setCollectedState(true)
            ToastUtils.showShort("收藏成功")
        }
        adapterCollect.notifyDataSetChanged()
    }

    /**
     * Single place that keeps the icon, colour, label and collected flag in step.
     */
    private fun setCollectedState(enabled: Boolean) {
        val iconRes = if (enabled) com.quadalin.wannengcamera.R.mipmap.ic_collect_on2 else com.quadalin.wannengcamera.R.mipmap.ic_collect_un2
        WatermarkUtils.setDrawableTopBounds(this@WaterMapActivity, binding.tvCollect, iconRes, 18.0f, 18.0f, 0f)
        binding.tvCollect.setTextColor(Color.parseColor(if (enabled) "#FF0000" else "#111111"))
        binding.tvCollect.text = if (enabled) "已收藏" else "收藏地址"
        collected = enabled
    }

    /**
     * Resets to "not collected", then scans the favourites for an exact match. With isCommon, each
     * entry is first cut at the first SIGN separator so only its leading address part is compared;
     * otherwise the whole stored string must match.
     */
    private fun setCollectState(source: String, isCommon: Boolean = false) {
        val adapterData = adapterCollect.data
        setCollectedState(false)
        for (i in adapterData.indices) {
            var currentAddr = adapterData[i].toString()
            if (isCommon) {
                val splitStr = MyApplication.init().SIGN
                if (currentAddr.contains(splitStr)) {
                    val substring = adapterData[i].indexOf(splitStr)
                    currentAddr = currentAddr.substring(0, substring)
                }
            }
            if (source == currentAddr) {
                setCollectedState(true)
                collected = true
                break
            }
        }
    }

    private fun updateLockState() {
        binding.tvLock.text = if (locked) "解锁地址" else "锁定地址"
        binding.tvLock.setTextColor(Color.parseColor(if (locked) "#FF0000" else "#111111"))
        val id = if (locked) com.quadalin.wannengcamera.R.mipmap.icon_lock else com.quadalin.wannengcamera.R.mipmap.icon_unlock
        WatermarkUtils.setDrawableTopBounds(this@WaterMapActivity, binding.tvLock, id, 18.0f, 18.0f, 0f)
        // Editing needs both unlocked and fixed address mode off. Focusability follows the lock
        // alone.
        binding.etAddress.isEnabled = !locked && MyApplication.init().fixedAddressMode != 1
        binding.etAddress.isFocusable = !locked
        binding.etAddress.isFocusableInTouchMode = !locked
    }

    private fun insertTextAtCursor(view: TextView) {
        if (isLocked()) return
        // Inserts the tapped label's text at the cursor position rather than appending it.
        binding.etAddress.text?.insert(binding.etAddress.selectionStart, view.text)
    }

    /**
     * Both the previous and the new row are redrawn so the old highlight clears. refreshItem
     * matches no branch for -1, so nothing is redrawn for an empty previous selection.
     */
    private fun updateSelection(sourceType: Int, position: Int) {
        val prevSource = selectedIndex[0]
        val prevPosition = selectedIndex[1]
        selectedIndex[0] = sourceType
        selectedIndex[1] = position
        refreshItem(prevSource, prevPosition)
        refreshItem(sourceType, position)
    }

    private fun refreshItem(sourceType: Int, position: Int) {
        when (sourceType) {
            0 -> adapterNearby.notifyItemChanged(position)
            1 -> adapterHistory.notifyItemChanged(position)
            2 -> adapterCollect.notifyItemChanged(position)
        }
    }

    /**
     * Fills the field and coordinates from the tapped row. Nearby rows build the text from
     * objectId and the place name, while stored rows are label-swapped and split into address,
     * longitude and latitude.
     */
    private fun onItemSelected(position: Int, sourceType: Int) {
        if (isLocked()) return
        var newAddr: String
        var newAddr2: String
        if (sourceType == 0) {
            val item = adapterNearby.data[position]
            longitude = item.lo
            latitude = item.la
            newAddr = LocationNameFormatter.buildAddress(objectId, item.name)
            newAddr2 = DataUtils.joinAddress(newAddr, longitude, latitude)
            LogUtils.e("反馈； $newAddr > ${item.name} > \n ${MyApplication.init().location}")
        } else {
            val list = if (sourceType == 1) adapterHistory.data else adapterCollect.data
            val item = list[position]
            newAddr2 = AppUtils.formatAddress(item, binding.tv1, binding.tv2)
            newAddr = AppUtils.splitAddress(newAddr2, 0)
            // Parts 1 and 2 of the stored string are parsed as doubles for longitude and latitude.
            longitude = AppUtils.splitAddress(newAddr2, 1).toDouble()
            latitude = AppUtils.splitAddress(newAddr2, 2).toDouble()
        }
        binding.etAddress.setText(newAddr)
        // The full joined string (address plus coordinates) is what gets compared against the
        // stored favourites here.
        setCollectState(newAddr2)
        updateSelection(sourceType, position)
    }

    /**
     * Applies the same tv1/tv2 label swap as initViews before filling the field, then updates the
     * favourite state.
     */
    private fun fillAddress(name: String) {
        val tv1 = binding.tv1.text.toString()
        val tv2 = binding.tv2.text.toString()
        val switchCommonAddress = AppUtils.isCommonAddressEnabled()
        val replaceT1 = name.replace(tv1, tv2)
        val replaceT2 = name.replace(tv2, tv1)
        val address = if (switchCommonAddress) replaceT1 else replaceT2
        binding.etAddress.setText(address)
        setCollectState(address)
    }

    private fun confirmAddress() {
        val address = binding.etAddress.text.toString()
        if (address.isEmpty()) {
            ToastUtils.showShort("请输入地址后保存")
            return
        }
        val mapLolaList = DataUtils.getLaloList(latitude, longitude)
        val currentLolaKey = mapLolaList[mapLolaIndex]
        // Coordinates count as unchanged when the picked coordinates' entry at mapLolaIndex equals
        // mapLola, or when no coordinates were picked. In that case result 0 is sent without
        // asking. Otherwise LolaChangeDialog decides: true gives 1, false gives 2.
        if (mapLola == currentLolaKey || latitude == 0.0 || longitude == 0.0) {
            finishWithResult(address, result = 0)
        } else {
            LolaChangeDialog(this, mapLola, longitude, latitude, mapLolaIndex) { result ->
                finishWithResult(
                    address, when (result) {
                        true -> 1
                        false -> 2
                    }
                )
            }.show()
        }
    }

    private fun finishWithResult(address: String, result: Int) {
        //intent为地址和经纬度
        var lo = "0.00"
        var la = "0.00"
        // Result 0 returns the cached fix rounded to 6 decimals, 1 returns the picked coordinates,
        // and 2 stores "map_lola" under key 31 and leaves both at "0.00".
        if (result == 0) {
            val location = MyApplication.init().location
            if (location != null) {
                lo = WatermarkUtils.formatDecimal(location.longitude, 6)
                la = WatermarkUtils.formatDecimal(location.latitude, 6)
            }
        } else if (result == 1) {
            lo = longitude.toString()
            la = latitude.toString()
        } else if (result == 2) {
            ShootTimeState.setStringValue(this@WaterMapActivity, 31, "map_lola")
        }

        //获取默认常用地址标签去更新地址
        val tv1 = binding.tv1.text.toString()
        val tv2 = binding.tv2.text.toString()

        val intent = Intent()
        intent.putExtra("lo", lo)
        intent.putExtra("la", la)
        // Labels are swapped back from tv2 to tv1 in the returned address.
        intent.putExtra("address", address.replace(tv2, tv1))
        intent.putExtra("lock", locked)
        intent.putExtra("isShootLaLo", result == 1)
        // History is saved with the picked coordinates whatever the result code.
        val main = DataUtils.joinAddress(address, longitude, latitude)
        //处理保存历史地址记录
        val historyData = adapterHistory.data
        DataUtils.saveHistory(main, historyData)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun saveNearbyList(addressInfoList: List<MapAddressInfo>) {
        PrefsStore.getInstance(this).saveNearAddress(addressInfoList)
        // Records where this list was fetched, so updateNearbyList can measure how far the user
        // has since moved.
        val nowLa = MyApplication.init().location.latitude
        val nowLo = MyApplication.init().location.longitude
        ShootTimeState.setStringValue(this, 36, "$nowLa,$nowLo")
        LogUtils.e("保存的数据：${addressInfoList.size} > $nowLa,$nowLo")
    }

    /**
     * Guard used by every editing action: shows the locked toast when locked and reports the
     * state.
     */
    private fun isLocked(): Boolean {
        if (locked) ToastUtils.showShort("地址已锁定,请先点击解锁地址")
        return locked
    }

    //——————————————————————————————————————生命周期——————————————————————————————————————

    override fun onBackPressed() {
        // If the field differs from the address passed in, a dialog asks first, and the screen
        // finishes only when its callback gives false.
        if (address != binding.etAddress.text.toString()) {
            WatermarkUtils.showTipDialog(this, 3) { if (!it) finish() }
            return
        }
        super.onBackPressed()
    }

    /**
     * A non-null fix is cached on MyApplication for other screens, used to fill the field and
     * nearby list, and then updates are stopped so only one fix is handled per request.
     */
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        if (location != null) {
            dismissLoadingDialog()
            MyApplication.init().location = location
            locateAddress()
            updateNearbyList()
            LocationHelper.stopLocation(this)
        }
        LogUtils.e("地址信息：${location}")
    }

    override fun onPause() {
        super.onPause()
        // Location updates are stopped whenever the screen leaves the foreground; the refresh
        // button starts them again.
        LocationHelper.stopLocation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissJob?.cancel()
        LocationHelper.stopLocation(this)
    }

    /**
     * Status changes are handed to LocationCompliance and logged.
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        LocationCompliance.logStatus(name, status, desc)
        LogUtils.e("地址信息：${name}")
    }
}
