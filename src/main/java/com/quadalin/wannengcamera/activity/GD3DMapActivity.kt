/*
 * Lets the user pick a location on an AMap view and hands its latitude, longitude and address back
 * to the calling activity. Favorite places are stored as JSON under the preference key
 * "gd_collect", loaded into collectedPois at start and shown in a second tab. Map taps, picks from
 * the search screen and favorite clicks all go through searchNearby, which moves the marker
 * (setting location) and refills the result list. The confirm button may first snapshot the map,
 * then returnResult sets the result and finishes. The handlers share location, address and
 * currentPoi, and currentPoi is used up by the next search result.
 */
package com.quadalin.wannengcamera.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.Projection
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.base.core.BaseApplication
import com.quadalin.wannengcamera.databinding.Gd3dMapLayoutBinding
import com.quadalin.wannengcamera.info.PoiGdDto
import com.quadalin.wannengcamera.utils.GDMapUtils
import com.quadalin.wannengcamera.utils.LocationHelper
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.BitmapUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import com.utils.toolbox.baseUi.BaseActivity
import java.util.ArrayList

class GD3DMapActivity : BaseActivity<Gd3dMapLayoutBinding>() {
    private lateinit var aMap: AMap
    /**
     * A favorite waiting to be put selected at the top of the next search results; searchNearby
     * clears it once it is used.
     */
    private var currentPoi: PoiGdDto? = null
    /**
     * The last point given to moveMarker; stays null until the first move, and confirm refuses to
     * return while it is null.
     */
    private var location: LatLng? = null
    private var collectedPois: ArrayList<PoiGdDto> = ArrayList()
    /**
     * The address string returned to the caller; set from the first search result, a pending
     * favorite or a clicked row, whichever came last.
     */
    private var address: String = ""
    /**
     * Read from the "MAP_SHOW_TYPE" extra, default true; initMap uses it to choose the normal or
     * satellite map type.
     */
    private var isNormalMap = true
    private val poiAdapter = PoiAdapter()
    /**
     * Gets the activity so a delete can reach its binding, favorites list and poiAdapter.
     */
    private val collectAdapter = CollectAdapter(this)

    override fun initContent(savedInstanceState: Bundle?) {
        // MapView must get onCreate with the saved state before its map is used or other lifecycle
        // calls are forwarded.
        binding.mMapView.onCreate(savedInstanceState)
        val coString = BaseApplication.getPrefString("gd_collect", "")
        isNormalMap = intent.getBooleanExtra("MAP_SHOW_TYPE", true)
        if (coString.length > 0) {
            // The TypeToken keeps the element type so Gson builds PoiGdDto items; an empty
            // preference keeps the empty list.
            collectedPois = Gson().fromJson(coString, object : TypeToken<List<PoiGdDto>>() {}.type)
        }
        // Views are wired before the permission result, so the lists and buttons work even when
        // initMap never runs.
        initViews()
        PermissionHelper.requestPermission(this, 2) { granted ->
            if (granted) {
                initMap()
            }
        }
    }

    /**
     * Uses the location held by MyApplication when present, otherwise waits for LocationHelper's
     * callback; either way it searches with moveToFirst true, so the first result is selected and
     * fills address.
     */
    private fun locateMe(){
        val tencentLocation = MyApplication.getInstance().tencentLocation
        if (tencentLocation == null) {
            LocationHelper.startLocation(this) {
                val endLatlng = com.amap.api.maps.model.LatLng(it.latitude, it.longitude)
                searchNearby(endLatlng, true)
            }
        } else {
            val endLatlng = LatLng(tencentLocation.latitude, tencentLocation.longitude)
            searchNearby(endLatlng, true)
        }
    }


    private fun initViews() {
        binding.includeTitle.dialogCancel.setOnClickListener {
            finish()
        }
        binding.includeTitle.dialogTitle.text = "地图"
        binding.includeTitle.dialogSure.setOnClickListener {
            if (location == null) {
                ToastUtils.showShort("未获取到定位信息，点击地图可手动定位")
                return@setOnClickListener
            }
            // The 0.0 fallbacks feed a rule that rejects any value not above zero, e.g. latitude
            // 31.2 with longitude 0.0 shows the error and stays on this screen.
            val lat = location?.latitude ?: 0.0
            val lng = location?.longitude ?: 0.0
            if (lat <= 0 || lng <= 0) {
                ToastUtils.showShort("未获取到定位信息，经纬度获取错误")
                return@setOnClickListener
            }
            // With a snapshot, returnResult runs only after the image is stored: the Baidu path
            // keeps the bitmap in MyApplication.bitmap, the AMap path stores a base64 string in
            // AppConfig.GD_BASE64. A null AMap bitmap returns nothing and leaves the screen open.
            if (WatermarkUtils.needMapSnapshot()) {
                if (WatermarkUtils.useBaiduMap()) {
                    binding.baiduMapview.let {
                        GDMapUtils.showBaiduLocation(it,lat,lng)
                        it.visibility = View.VISIBLE
                        // 等待百度地图渲染完成后再截图
                        binding.baiduMapview.postDelayed({
                            binding.baiduMapview.map.snapshot { bitmap ->
                                binding.baiduMapview.visibility = View.GONE
                                LogUtils.e("地图图片：" + bitmap.width + " > " + bitmap.height)
                                MyApplication.bitmap = bitmap
                                returnResult()
                            }
                        }, 1000)
                    }
                } else {
                    // aMap is set here because location is non-null, and only moveMarker sets
                    // location, assigning aMap when needed.
                    GDMapUtils.takeScreenshot(
                        aMap
                    ) { bitmap ->
                        if (bitmap != null) {
                            AppConfig.GD_BASE64 = BitmapUtils.encodeBase64(bitmap)!!
                            returnResult()
                            LogUtils.e("地图图片：" + bitmap.width + " > " + bitmap.height)
                        }
                    }
                }
            } else {
                returnResult()
            }
        }
        // Acts on the selected row; an already-collected row switches to the favorites tab instead
        // of adding it again.
        binding.ivCollect.setOnClickListener {
            poiAdapter.data.forEach {
                if (it.isSelect) {
                    if (it.isCollect) {
                        binding.tabLayout.getTabAt(1)?.select()
                        ToastUtils.showShort("您已收藏该地址图标，可在收藏页取消收藏")
                    } else {
                        it.isCollect = true
                        binding.ivCollect.setImageResource(R.mipmap.ic_collect_on2)
                        saveCollect(it)
                    }
                    poiAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.addressLL.setOnClickListener {
            // Request code 11; onActivityResult handles the picked place.
            startActivityForResult(Intent(this, GDSearchAct::class.java), 11)
        }
        // Only tab index 1 shows the favorites list; any other tab hides it.
        WatermarkUtils.addTabSelectedListener(binding.tabLayout) { position ->
            val visibility = if (position == 1) View.VISIBLE else View.GONE
            binding.collectRc.visibility = visibility
        }
        binding.recyclerView.adapter = poiAdapter
        // Keeps a single selected row, updates the header text, collect icon and address, then
        // moves the marker to the row's point, so location follows the clicked row. The row's
        // point must be non-null.
        poiAdapter.setOnItemClickListener { _, _, position ->
            poiAdapter.data.forEach {
                it.isSelect = false
            }
            poiAdapter.data[position].isSelect = true
            poiAdapter.notifyDataSetChanged()
            val item = poiAdapter.data[position]
            binding.tvAddress.text = item.title
            binding.ivCollect.setImageResource(if (item.isCollect) R.mipmap.ic_collect_on2 else R.mipmap.ic_collect_un2)
            address = item.title
            moveMarker(LatLng(item.point!!.latitude, item.point!!.longitude))
        }
        // Reached through the icon registered with addOnClickListener in PoiAdapter.convert.
        poiAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_collect) {
                val item = poiAdapter.data[position]
                if (!item.isCollect) {
                    poiAdapter.data[position].isCollect = true
                    poiAdapter.notifyItemChanged(position)
                    binding.ivCollect.setImageResource(R.mipmap.ic_collect_on2)
                    saveCollect(item)
                } else {
                    binding.tabLayout.getTabAt(1)?.select()
                    ToastUtils.showShort("您已收藏该地址图标，可在收藏页取消收藏")
                }
            }
        }
        binding.collectRc.adapter = collectAdapter
        collectAdapter.setNewData(collectedPois)
        // The favorite becomes currentPoi so the next search puts it first and uses its title as
        // address; moveToFirst is false, so location stays at the favorite's point.
        collectAdapter.setOnItemClickListener { _, _, position ->
            val item = collectAdapter.data[position]
            binding.tabLayout.getTabAt(0)?.select()
            //搜索附近的地点
            currentPoi = item
            binding.tvAddress.text = item.title
            binding.ivCollect.setImageResource(R.mipmap.ic_collect_on2)
            val lat = item.point!!.latitude
            val lng = item.point!!.longitude
            searchNearby(LatLng(lat, lng), false)
        }
    }

    /**
     * Inserts at index 0 so the newest favorite is listed first, then rewrites the whole list to
     * "gd_collect" so the preference matches memory. It does not check for duplicates, and both
     * callers check isCollect first.
     */
    private fun saveCollect(item: PoiGdDto) {
        collectedPois.add(0, item)
        BaseApplication.putString(
            "gd_collect", Gson().toJson(
                collectedPois
            )
        )
        ToastUtils.showShort("收藏地址成功")
        collectAdapter.setNewData(collectedPois)
        collectAdapter.notifyDataSetChanged()
    }

    private fun returnResult() {
        val intent = Intent()
        // Both coordinates are sent as strings under "la" and "lo".
        val lak = location?.latitude.toString()
        val lok = location?.longitude.toString()
        intent.putExtra("la", lak)
        intent.putExtra("lo", lok)
        intent.putExtra("address", address)
        setResult(Activity.RESULT_OK, intent)
        finish()
        // finish() does not stop this method, so the "lat,lng" state is still saved after the
        // result is set.
        ShootTimeState.saveState(this, 30, "$lak,$lok")
    }

    /**
     * aMap is assigned here after permission is granted, or by moveMarker when a place is picked
     * without it, so anything that touches aMap must run after one of these.
     */
    private fun initMap() {
        // Assigned before locateMe, because the cached-location branch reaches moveMarker at once.
        aMap = binding.mMapView.map
        locateMe()
        aMap.isMyLocationEnabled = true
        aMap.mapType = if (isNormalMap) AMap.MAP_TYPE_NORMAL else AMap.MAP_TYPE_SATELLITE
        aMap.uiSettings.isZoomControlsEnabled = true
        aMap.uiSettings.zoomPosition = 1
        // Pinch zoom is off, so zoom changes come only from the zoom buttons enabled above.
        aMap.uiSettings.isZoomGesturesEnabled = false // 禁用缩放手势
        aMap.uiSettings.isScrollGesturesEnabled = true // 启用滑动手势
        aMap.uiSettings.isRotateGesturesEnabled = false //旋转
        aMap.uiSettings.isTiltGesturesEnabled = false   //倾斜
        aMap.myLocationStyle = MyLocationStyle().apply {
            showMyLocation(false) //隐藏自己的位置
        }
        aMap.isTrafficEnabled = true // 实时路况
        // On finger lift, the screen point under the finger is turned into a LatLng and searched,
        // so a drag that ends also searches at the release point.
        aMap.setOnMapTouchListener { motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    val proj: Projection = aMap.projection
                    val centerLatLng: LatLng = proj.fromScreenLocation(
                        Point(
                            motionEvent.x.toInt(),
                            motionEvent.y.toInt()
                        )
                    )
                    LogUtils.e("ACTION_UP：" + centerLatLng.latitude + " " + centerLatLng.longitude)
                    searchNearby(centerLatLng, false)
                }
            }
        }
    }

    /**
     * location is updated even to null, but the marker and camera move only for a real point; aMap
     * is fetched here when permission never ran initMap.
     */
    private fun moveMarker(latLng: LatLng?) {
        this.location = latLng
        if (latLng != null) {
            if (!::aMap.isInitialized) aMap = binding.mMapView.map
            GDMapUtils.addMarker(this, aMap, latLng)
            GDMapUtils.moveCamera(aMap, latLng)
        }
    }

    // 移动标记并检索附近地点，moveToFirst 为 true 时自动选中第一条
    private fun searchNearby(latLng: LatLng, moveToFirst: Boolean) {
        // Moving first updates location and the marker before the search callback arrives.
        moveMarker(latLng)
        // The search results list is assumed non-empty: address comes from the first result,
        // unless a pending POI is put in front, in which case it comes from that POI.
        LocationHelper.searchPoi(this, "", latLng.latitude, latLng.longitude) { data ->
            address = data[0].title
            binding.recyclerView.visibility = View.VISIBLE
            currentPoi?.let {
                address = it.title
                // The pending favorite goes in at index 0, selected, and is used only once.
                data.add(0, it)
                data[0].isSelect = true
                currentPoi = null
            }
            // A result counts as collected when both title and snippet equal a favorite's.
            collectedPois.forEach { collected ->
                data.forEach { info ->
                    if (collected.title == info.title && collected.snippet == info.snippet) {
                        info.isCollect = true
                    }
                }
            }
            poiAdapter.setNewData(data)
            if (moveToFirst) {
                // Replays a tap on row 0 through the registered listener, which selects it and
                // moves the marker again, so location ends at the first result's point rather than
                // the searched point.
                poiAdapter.getOnItemClickListener()?.onItemClick(poiAdapter, binding.recyclerView, 0)
            }
        }
    }

    /**
     * Selected rows draw both text lines in the theme color; the icon shows filled or empty by
     * isCollect, and its taps go to the child click listener.
     */
    class PoiAdapter : BaseQuickAdapter<PoiGdDto, BaseViewHolder>(R.layout.item_poi) {
        override fun convert(helper: BaseViewHolder, item: PoiGdDto) {
            helper.setText(R.id.text, item!!.title)
                .setText(R.id.text2, item.snippet)
                .setTextColor(
                    R.id.text,
                    ContextCompat.getColor(context, if (item.isSelect) R.color.app_theme else R.color.black_text)
                )
                .setTextColor(
                    R.id.text2,
                    ContextCompat.getColor(context, if (!item.isSelect) R.color.gray_text else R.color.app_theme)
                )
                .setImageResource(
                    R.id.iv_collect,
                    if (item.isCollect) R.mipmap.ic_collect_on2 else R.mipmap.ic_collect_un2
                )
            helper.addOnClickListener(R.id.iv_collect)
        }
    }

    /**
     * Reuses the result row layout with a delete icon; the click listener is set again on every
     * bind, reading the holder position when the delete is confirmed.
     */
    class CollectAdapter(private val activity: GD3DMapActivity) :
        BaseQuickAdapter<PoiGdDto, BaseViewHolder>(R.layout.item_poi) {
        override fun convert(helper: BaseViewHolder, item: PoiGdDto) {
            helper.setText(R.id.text, item!!.title)
                .setText(R.id.text2, item.snippet)
                .setImageResource(R.id.iv_collect, R.drawable.pt_ic_delete)
            helper.getView<ImageView>(R.id.iv_collect).setOnClickListener {
                WatermarkUtils.showConfirmDialog(
                    context,
                    3,
                    R.string.delete_collection,
                    R.string.delete_sure_address,
                    R.string.not_delete
                ) {
                    // If the deleted favorite is the one shown in the header, its header icon is
                    // reset.
                    if (item.title == activity.binding.tvAddress.text) {
                        activity.binding.ivCollect.setImageResource(R.mipmap.ic_collect_un2)
                    }
                    // Removes by the holder's current adapter position, updates the list and
                    // rewrites the preference.
                    activity.collectedPois.removeAt(helper.getAdapterPosition())
                    notifyItemRemoved(helper.getAdapterPosition())
                    BaseApplication.putString(
                        "gd_collect", Gson().toJson(
                            activity.collectedPois
                        )
                    )
                    ToastUtils.showShort("删除成功")
                    // Recomputes isCollect for every result row against the remaining favorites,
                    // clearing it first so a deleted match turns off.
                    activity.poiAdapter.data.forEach { info ->
                        info.isCollect = false
                        activity.collectedPois.forEach {
                            if (it.title == info.title && it.snippet == info.snippet) {
                                info.isCollect = true
                            }
                        }
                    }
                    activity.poiAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The MapView lifecycle calls are forwarded from the matching activity callbacks so the map
     * pauses, resumes and releases with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mMapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mMapView.onResume()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map saves its own state into the same bundle that initContent later passes to
        // onCreate.
        binding.mMapView.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 11 from the search screen is handled; its "item" extra is a
        // PoiGdDto in JSON, and data must be non-null.
        if (requestCode == 11 && resultCode == 11) {
            val info = data!!.getStringExtra("item")
            val infoGd = Gson().fromJson(info, PoiGdDto::class.java)
            binding.tvAddress.setText(infoGd.title)
            val lat = infoGd.point!!.latitude
            val lng = infoGd.point!!.longitude
            // The header shows the picked title, but address and the result list come from the
            // nearby search at its point.
            searchNearby(com.amap.api.maps.model.LatLng(lat, lng), false)
        }
    }
}
