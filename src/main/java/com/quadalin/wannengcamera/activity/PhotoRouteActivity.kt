/*
 * Edits a photo route: an ordered list of LatLng points shown on either an AMap or a Baidu map
 * view, with editable point count, distance, photo count and time, all saved back into the shared
 * watermark model. When MyApplication.isPaused is true, it also lets the user assign photos from
 * pathList to route points, and saving first captures one title-bar bitmap per assigned photo.
 * initContent loads the points from model.routeAllLalo, or gets a first fix from
 * AMapLocationClient. Points added or moved in GD3DMapActivity come back through onActivityResult,
 * and every change goes through drawRoute, which redraws the map and calls refreshRouteInfo for
 * the labels. selectedIndex is state shared by the number list, both image lists, deletion and the
 * snapshot code.
 */
package com.quadalin.wannengcamera.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.baidu.mapapi.map.TextureMapView as BaiduMapView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.b.a.g.a_2
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.adapter.RouteImageAdapter
import com.quadalin.wannengcamera.adapter.RouteNumberAdapter
import com.quadalin.wannengcamera.databinding.ActivityPhotoRouteBinding
import com.quadalin.wannengcamera.dialog.EditDialog
import com.quadalin.wannengcamera.info.NumberInfoDto
import com.quadalin.wannengcamera.info.RouteImgDto
import com.quadalin.wannengcamera.info.RouteMapNumberDto
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.utils.BitmapUtils
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.AppSettings
import com.quadalin.wannengcamera.utils.GDMapUtils
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.ImageSource
import com.quadalin.wannengcamera.utils.ToastUtils2
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import com.utils.toolbox.baseUi.BaseActivity

/**
 * Implements AMapLocationListener so the AMapLocationClient created in startLocation delivers its
 * fixes to onLocationChanged.
 */
class PhotoRouteActivity : BaseActivity<ActivityPhotoRouteBinding>(), AMapLocationListener {
    /**
     * Set once in initContent from ImageSource; every method that reads model.id or saves must run
     * after that.
     */
    private lateinit var model: BaseWaterModel
    private var locationClient: AMapLocationClient? = null
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Route points in order, with index 0 as the start; initContent replaces the whole list with
     * the parsed saved route.
     */
    private var routeLatLngs: MutableList<LatLng> = mutableListOf()
    /**
     * One NumberInfoDto per route point, rebuilt from routeLatLngs by initNumberList and shown by
     * routeNumberAdapter.
     */
    private val routeNumbers = mutableListOf<NumberInfoDto>()
    /**
     * Photos attached to the point at selectedIndex; each rebuild puts an empty RouteImgDto() at
     * position 0 before the real entries.
     */
    private val selectedImages = mutableListOf<RouteImgDto>()
    /**
     * Photos not yet assigned to any point; their ids are numbered from 1 in initAdapters.
     */
    private val addImages = mutableListOf<RouteImgDto>()
    private lateinit var routeNumberAdapter: RouteNumberAdapter
    private lateinit var selectAdapter: RouteImageAdapter
    private lateinit var addAdapter: RouteImageAdapter
    /**
     * Photo-to-point assignments, each holding a point index, the path, the id as a string and the
     * distance text at the time of assigning; selectedImages is derived from this list.
     */
    private val routeMapNumbers: MutableList<RouteMapNumberDto> = ArrayList()
    /**
     * Index of the currently selected route point, used by editing, deletion, image assignment and
     * snapshots.
     */
    private var selectedIndex = 0
    /**
     * Added to every sheet number that drawNextSnapshot writes.
     */
    private var photoOffset = 0
    private lateinit var gdMapView: TextureMapView
    private lateinit var bdMapView: BaiduMapView
    /**
     * Position in routeMapNumbers of the next title bar for drawNextSnapshot to capture.
     */
    private var snapshotIndex = 0
    /**
     * Set by the two map click listeners before launching GD3DMapActivity; onActivityResult uses
     * it to decide between appending a point and replacing the selected one.
     */
    private var addMode = false
    /**
     * Only the first successful fix adds the start point; later fixes just update latitude and
     * longitude.
     */
    private var firstLocation = true
    /**
     * Start-point address; saveRoute(2) writes it to model.routeAddress.
     */
    private var address: String = ""
    /**
     * True when the select-all button will select; setSelectAll stores the negation of its
     * argument here.
     */
    private var selectAll = true
    /**
     * Makes only the first map load in paused mode draw just the start point.
     */
    private var firstRun = true

    /**
     * Non-null locations go on to onLocationResult, which also checks errorCode.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            onLocationResult(aMapLocation)
        } else {
            LogUtils.e("定位失败：")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e("resultCode：$requestCode")
        if (RESULT_OK == resultCode && requestCode == 291 && data != null) {
            val lat: Double = data.getStringExtra("la")!!.toDouble()
            val lng: Double = data.getStringExtra("lo")!!.toDouble()
            val address: String = data.getStringExtra("address")!!


            // 编辑当前路线经纬度

            if (addMode) {
                // Append mode: the new point becomes the selected last point, the number list is
                // rebuilt with the last item marked, and type 1 recomputes the count and the
                // start-to-end distance over the whole route.
                routeLatLngs.add(LatLng(lat, lng))
                selectedIndex = routeLatLngs.size - 1
                initNumberList("")
                drawRoute(routeLatLngs, 1)
            } else {
                // Edit mode replaces the point at selectedIndex and redraws the route up to it;
                // moving point 0 also replaces the start address that saveRoute(2) stores.
                updateRoutePoint(selectedIndex, lat, lng)
                if (selectedIndex == 0) {
                    this.address = address
                }
            }
            LogUtils.e("latLngs：" + routeLatLngs.size + " > " + addMode + " > " + routeLatLngs)
        }
    }

    /**
     * Both map views are destroyed because both exist in the layout even though only one is
     * visible.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        // A lateinit view must have been assigned in initContent, or this throws.
        gdMapView.onDestroy()
        bdMapView.onDestroy()
    }

    /**
     * Forwards pause to both map views.
     */
    override fun onPause() {
        super.onPause()
        gdMapView.onPause()
        bdMapView.onPause()
    }

    /**
     * Forwards resume to both map views.
     */
    override fun onResume() {
        super.onResume()
        gdMapView.onResume()
        bdMapView.onResume()
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Only the AMap view receives onCreate with the saved state here.
        gdMapView = binding.includeMap.mGaoDeMapView
        bdMapView = binding.includeMap.mBaiduMapView
        gdMapView.onCreate(savedInstanceState)
        // The !! makes the activity throw at start if no watermark data is available.
        model = ImageSource.getInstance()?.getWaterData()!!

        // The saved string uses the comma-separated "lat/lng" form that saveRoute(2) writes.
        routeLatLngs = GDMapUtils.parseLatLngs(model.routeAllLalo)
        address = model.routeAddress
        // initAdapters must run before any initNumberList call, because that call reads
        // routeNumberAdapter.
        initViews()
        initClickListeners()
        initAdapters()

        // 判断是否需要初始化经纬度
        if (routeLatLngs.size == 0) {
            // With no saved points, the fields are filled from the saved model values (type 0);
            // the route itself waits for the first location fix.
            refreshRouteInfo(0)
            if (PermissionHelper.checkPermission(this)) {
                if (PermissionHelper.isGpsEnabled(this)) {
                    startLocation()
                } else ToastUtils.showShort("请开启GPS开关")
            } else {
                // The stored boolean under key 3 decides whether requestPermission is asked to
                // show its dialog; it is set to true once permission is held, so later requests
                // pass false.
                val shouldShowDialog = !PrefsStore.getInstance(this).getBoolean(3)
                PermissionHelper.requestPermission(this, shouldShowDialog) {
                    if (PermissionHelper.hasPermission(this)) PrefsStore.getInstance(this).putBoolean(3, true)
                    if (it) {
                        startLocation()
                    }
                }
            }
        } else {
            // With an existing route, the start point becomes the current position and the last
            // point is selected; initNumberList("0") marks point 0 in paused mode and the last
            // point otherwise.
            latitude = routeLatLngs[0].latitude
            longitude = routeLatLngs[0].longitude
            selectedIndex = routeLatLngs.size - 1
            initNumberList("0")
            // Drawing waits for the map-loaded callback that setupMap registers.
            setupMap()
        }
        LogUtils.e("拍照路线：" + model.routeAddress + " > " + model.routeAllLalo + " > " + model.id + " > " + !MyApplication.getInstance().isPaused)
    }


    /**
     * Sets up the screen for the two modes: isPaused shows the photo-assignment controls and the
     * background block, and hides the again-row that the plain editor shows.
     */
    private fun initViews() {
        // 编辑
        MyApplication.getInstance().bitmapListA.clear()
        MyApplication.getInstance().bitmapListB.clear()
        if (!MyApplication.getInstance().isPaused) binding.linearRouteBg.setBackgroundColor(
            Color.WHITE
        )
        binding.routeEdit.visibility = View.GONE
        binding.linearRouteAgain.visibility = if (MyApplication.getInstance().isPaused) View.GONE else View.VISIBLE

        // 再次拍照
        binding.routeCombinedMap.visibility = if (MyApplication.getInstance().isPaused) View.VISIBLE else View.GONE
        binding.recyclerAdd.visibility = if (MyApplication.getInstance().isPaused) View.VISIBLE else View.GONE
        binding.routeClickPhoto.visibility = if (MyApplication.getInstance().isPaused) View.VISIBLE else View.GONE
        binding.routeAllSelect.visibility = if (MyApplication.getInstance().isPaused) View.VISIBLE else View.GONE

        // 背景
        binding.rlRouteBg.visibility = if (MyApplication.getInstance().isPaused) View.VISIBLE else View.GONE
        // model.id decides which of the two map views is visible.
        val isBdMap = AppSettings.WatermarkOptions.isBaiduRoute(model.id)
        binding.includeMap.mGaoDeMapView.visibility = if (isBdMap) View.GONE else View.VISIBLE
        binding.includeMap.mBaiduMapView.visibility = if (isBdMap) View.VISIBLE else View.GONE

        // The Baidu route style gets its own hint texts, 13sp sizes, rounded backgrounds, a
        // shadow, vertical padding and elevation on the title bar, and also has ALIGN_PARENT_TOP
        // added to the AMap view's layout params.
        if (AppSettings.WatermarkOptions.isBaiduRoute(model.id)) {
            binding.includeMap.includeRoute.apply {
                mapNumberHint.text = "地点数"
                mapDistanceHint.text = "距离"
                mapSheetsHint.text = "照片数"
                mapNumberHint.textSize = 13F
                mapDistanceHint.textSize = 13F
                mapSheetsHint.textSize = 13F
                mapNumber.textSize = 13F
                mapDistance.textSize = 13F
                mapSheets.textSize = 13F
                AppSettings.WatermarkOptions.setRoundedBackground(routeView1, 1f, radius = 10)
                AppSettings.WatermarkOptions.setRoundedBackground(routeView2, 1f, radius = 10)
                val color = Color.parseColor("#adafbd")
                mapNumberHint.setTextColor(color)
                mapDistanceHint.setTextColor(color)
                mapSheetsHint.setTextColor(color)
                linearMapTitle.setBackgroundResource(R.drawable.mk_route_shape)
                WatermarkUtils.setShadowStyle(linearMapTitle, 1f, false, 10f, 0f, 10f, 10f)
                // 12.5dp converted to pixels for the title bar's top and bottom padding.
                val padding = SizeUtils.dp2px(12.5f)
                linearMapTitle.setPadding(0, padding, 0, padding)
                linearMapTitle.elevation = 3f
                val layoutParams = gdMapView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                gdMapView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Wires the buttons; every confirm dialog goes through showConfirmDialog with operation types
     * 0 (delete), 1 (reset) and 2 (save).
     */
    private fun initClickListeners() {
        val context = this
        binding.routeBack.setOnClickListener { context.finish() }
        binding.routeDelete.setOnClickListener {
            showConfirmDialog(0, R.string.delete_title, R.string.delete_content, R.string.delete_sure)
        }
        binding.routeAllReset.setOnClickListener {
            showConfirmDialog(1, R.string.reset_title, R.string.reset_content, R.string.reset)
        }
        binding.routeSave.setOnClickListener {
            // In paused mode, save is blocked by a hint layout while addAdapter.O() is non-empty;
            // otherwise one title bar is captured per assigned photo, ending in saveRoute(1).
            if (MyApplication.getInstance().isPaused) {
                if (addAdapter.O().size > 0) {
                    ToastUtils2.showLayout(context, R.layout.layout_edit_route_hint)
                    return@setOnClickListener
                }
                drawNextSnapshot()
            } else {
                // In normal mode, save asks for confirmation and then calls saveRoute(2), which
                // finishes the activity.
                showConfirmDialog(2, R.string.save_title, R.string.save_content, R.string.save_sure)
            }
        }
        binding.routeCbBox.setOnCheckedChangeListener { _, isChecked -> binding.routeCbBox.isChecked = isChecked }
        binding.routeSheets.setOnClickListener {
            // The entered text goes to the panel and is mirrored into the map overlay, through
            // AppSettings.setMapText for the AMap style or the map_mk format string otherwise.
            EditDialog(context, getString(R.string.number_photographs_taken), binding.routeSheets.text.toString()) {
                binding.routeSheets.text = it
                val mapSheets = binding.includeMap.includeRoute.mapSheets
                if (AppSettings.WatermarkOptions.isGaodeRoute(model.id)) {
                    AppSettings.setMapText(context, mapSheets, R.string.map_sheets, it)
                } else {
                    mapSheets.text = String.format(getString(R.string.map_mk_sheets), it)
                }
            }.show()
        }
        binding.routeKm.setOnClickListener {
            EditDialog(context, getString(R.string.distance_start_end), binding.routeKm.text.toString()) {
                binding.routeKm.text = it
                val mapDistance = binding.includeMap.includeRoute.mapDistance
                if (AppSettings.WatermarkOptions.isGaodeRoute(model.id)) {
                    AppSettings.setMapDistanceText(context, mapDistance, R.string.map_distance, it, 2)
                } else {
                    mapDistance.text = String.format(getString(R.string.map_mk_distance), it)
                }
            }.show()
        }
        // Redrawing with two or more points and type 1 makes the overlay and panel pick up the new
        // time from routePhotoTime.
        binding.routePhotoTime.setOnClickListener {
            WatermarkUtils.showTimePicker(context, DataUtils.getTimeFormat()) {
                binding.routePhotoTime.text = it
                if (routeLatLngs.size > 1) {
                    drawRoute(routeLatLngs, 1)
                }
            }
        }

        // 编辑路线
        val intent = Intent(context, GD3DMapActivity::class.java)
        binding.includeMap.rlLayoutMap.setOnClickListener {
            addMode = false
            startActivityForResult(intent, 291)
        }
        binding.routeAdd.setOnClickListener {
            addMode = true
            startActivityForResult(intent, 291)
        }

        // 再次拍照
        binding.routeAllSelect.setOnClickListener { toggleSelection() }
        // Recomputes the distance from the start to the selected point; the bound check stops an
        // out-of-range index.
        binding.routeDistanceReset.setOnClickListener {
            if (selectedIndex < routeLatLngs.size) {
                val distance = GDMapUtils.getDistanceText(routeLatLngs[0], routeLatLngs[selectedIndex])
                binding.routeKm.text = distance
                AppSettings.setMapDistanceText(context, binding.includeMap.includeRoute.mapDistance, R.string.map_distance, distance, 2)
            }
        }
    }

    /**
     * The number adapter is always built, but selectAdapter and addAdapter are only initialized in
     * paused mode, so code that touches them may only run when isPaused is true.
     */
    private fun initAdapters() {
        routeNumberAdapter = RouteNumberAdapter(this, routeNumbers)
        binding.recyclerRoute.adapter = routeNumberAdapter
        routeNumberAdapter.setOnItemClickListener { adapter, view, position -> onNumberItemClick(adapter, view, position) }
        if (MyApplication.getInstance().isPaused) {
            // Placeholder entry at position 0, so real photos start at position 1.
            selectedImages.add(RouteImgDto())
            selectAdapter = RouteImageAdapter(this, selectedImages)
            binding.recyclerAdd.adapter = selectAdapter
            selectAdapter.u1 { adapter, view, position -> onSelectItemChildClick(adapter, view, position) }
            // Drag-to-reorder on recyclerAdd; the drag listener below only logs.
            val itemTouchHelper = ItemTouchHelper(a_2(selectAdapter))
            itemTouchHelper.attachToRecyclerView(binding.recyclerAdd)
            selectAdapter.K1(itemTouchHelper)
            selectAdapter.Y1(object : OnItemDragListener {
                override fun onItemDragEnd(holder: RecyclerView.ViewHolder?, pos: Int) {
                    LogUtils.e("拖拽结束：$pos")
                }

                override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                    LogUtils.e("拖拽中：$from $to")
                }

                override fun onItemDragStart(holder: RecyclerView.ViewHolder?, pos: Int) {
                    LogUtils.e("拖拽开始：$pos")
                }
            })
            // 待选图片的 id 从 1 开始编号
            for (i in 0 until MyApplication.getInstance().pathList.size) {
                addImages.add(RouteImgDto(MyApplication.getInstance().pathList[i], i + 1))
            }
            addAdapter = RouteImageAdapter(this, addImages)
            binding.recyclerSelect.adapter = addAdapter
            addAdapter.u1 { adapter, view, position -> onAddItemChildClick(adapter, view, position) }
            // Shows how many photos are still unassigned out of all of pathList.
            updateClickPhotoCount(addImages.size)
        }
    }

    /**
     * Position 0 is the placeholder, so tapping it assigns the first unassigned photo
     * (addImages[0]) to the current point, while tapping a real photo removes it; the preview uses
     * position - 1 to skip the placeholder.
     */
    private fun onSelectItemChildClick(adapter: c_2<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_route_img -> {
                if (addImages.size == 0 && position == 0) {
                    ToastUtils.showShort("没有图片可供选择")
                    return
                }
                toggleRouteImage(position, position == 0)
                LogUtils.e("点击的：$routeMapNumbers")
            }

            R.id.item_route_preview -> WatermarkUtils.previewImages(this, selectedImages, position - 1)
        }
    }

    /**
     * Tapping an unassigned photo assigns it to selectedIndex and scrolls down to the selected
     * list.
     */
    private fun onAddItemChildClick(adapter: c_2<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_route_img -> {
                toggleRouteImage(position, true)
                binding.scrollViewRoute.fullScroll(View.FOCUS_DOWN)
            }

            R.id.item_route_preview -> WatermarkUtils.previewImages(this, addImages, position)
        }
    }

    /**
     * The route is drawn only once the chosen map reports it has loaded. The time label falls back
     * to model.time when no route time was saved.
     */
    private fun setupMap() {
        if (AppSettings.WatermarkOptions.isGaodeRoute(model.id)) {
            val aMap = gdMapView.map
            GDMapUtils.setupGaoDeMap(aMap) { it.setOnMapLoadedListener { refreshRoute() } }
        } else {
            GDMapUtils.initBdMap(bdMapView)
            bdMapView.map.setOnMapLoadedCallback { refreshRoute() }
        }
        binding.routePhotoTime.text = if (model.routePhotoTime.isNullOrEmpty()) model.time else model.routePhotoTime
    }

    /**
     * If the map loads before the first fix, routeLatLngs is still empty and nothing is drawn.
     */
    private fun refreshRoute() {
        if (routeLatLngs.isEmpty()) return // the map loaded before the first fix: no point to draw yet
        // On the first paused-mode load, point 0 is selected and only the start is drawn; type 3
        // then shows a count of 1 and the start-to-start distance.
        if (MyApplication.getInstance().isPaused && firstRun) {
            firstRun = false
            selectedIndex = 0
            val list: MutableList<LatLng> = ArrayList()
            list.add(routeLatLngs[0])
            drawRoute(list, 3)
        } else {
            drawRoute(routeLatLngs, 0)
        }
    }

    private fun startLocation() {
        // gpsState 1 skips location start entirely.
        if (MyApplication.getInstance().gpsState == 1) return
        val amap: AMap = gdMapView.map
        // Location layer style: no my-location marker, type 1.
        val locationStyle = MyLocationStyle() // 初始化定位蓝点样式类
        locationStyle.showMyLocation(false)
        locationStyle.myLocationType(1)
        amap.setMyLocationStyle(locationStyle)
        amap.isMyLocationEnabled = true // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // setupMap runs before the client starts, so the map-loaded callback is in place before
        // any fix arrives.
        setupMap()
        // Fixes arrive at this activity through onLocationChanged, in high-accuracy mode.
        locationClient = AMapLocationClient(this)
        val mOption = AMapLocationClientOption()
        locationClient?.setLocationListener(this)
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        locationClient?.setLocationOption(mOption)
        locationClient?.startLocation()
    }

    /**
     * errorCode 0 is taken as success; any other result is only logged.
     */
    private fun onLocationResult(location: AMapLocation?) {
        if (null != location && location.errorCode == 0) {
            LogUtils.e("定位成功路线图：" + location.toStr() + " " + location)
            latitude = location.latitude
            longitude = location.longitude
            // Only the first fix adds the start point and saves its address. Later fixes update
            // latitude and longitude only.
            if (firstLocation) {
                firstLocation = false
                address = location.address
                // startLocation is only reached with an empty route, so this fix becomes point 0.
                routeLatLngs.add(LatLng(latitude, longitude))
                initNumberList("")
                // 移动镜头到起点
                if (AppSettings.WatermarkOptions.isGaodeRoute(model.id)) {
                    GDMapUtils.moveCamera(gdMapView.map, routeLatLngs[0])
                }
                // saveRoute(0) stores the address and saves the model without finishing the
                // activity.
                saveRoute(0, location.address)
            }

        } else LogUtils.e("定位失败：" + location?.errorCode + " > " + location?.errorInfo)
    }

    /**
     * Selecting a point clears every select flag, marks the tapped one, and redraws the route up
     * to that point.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onNumberItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedIndex = position
        for (i in routeNumberAdapter.data.indices) (routeNumberAdapter.data[i] as NumberInfoDto).select = false
        (routeNumberAdapter.data[position] as NumberInfoDto).select = true
        routeNumberAdapter.notifyDataSetChanged()
        // Passing 0.0 fails the greater-than-zero check in updateRoutePoint, so the point is not
        // moved; only the prefix is redrawn.
        updateRoutePoint(position, 0.0, 0.0)
        // Shows the photos already assigned to the newly selected point.
        if (MyApplication.getInstance().isPaused) rebuildSelectedImages()
    }

    /**
     * type picks how refreshRouteInfo fills the fields (0 saved values, 1 whole route, 2 reset, 3
     * up to selectedIndex), and type 0 also takes the overlay time from model.time instead of the
     * time label.
     */
    private fun drawRoute(locations: MutableList<LatLng>, type: Int) {
        // For the Baidu style with no points, the app's stored location is added if present; this
        // adds to the list passed in, which may be routeLatLngs itself.
        if (AppSettings.WatermarkOptions.isBaiduRoute(model.id) && locations.size == 0) {
            val location = MyApplication.getInstance().tencentLocation
            location?.let { locations.add(LatLng(it.latitude, it.longitude)) }
        }
        LogUtils.e("setRouteMap：" + locations.size)
        LogUtils.e("setRouteMap：" + WatermarkUtils.isBaiduWater(model.id))
        val aMap = gdMapView.map
        val bdMap = bdMapView.map
        GDMapUtils.drawAllRoutes(aMap, bdMap, locations, model.id)

        val text = if (type == 0) model.time else binding.routePhotoTime.text.toString()
        // The loading dialog is dismissed in the loadRouteMap callback, or in paused mode by the
        // snapshot handlers after takeMapSnapshot.
        showLoadingDialog()

        val aMap2 = gdMapView.map
        val bdMap2 = bdMapView.map
        GDMapUtils.loadRouteMap(this, aMap2, bdMap2, locations, text, model.id) {
            if (MyApplication.getInstance().isPaused) {
                takeMapSnapshot()
            } else {
                dismissLoadingDialog()
            }
        }

        // The labels are refreshed right away, without waiting for the map callback.
        refreshRouteInfo(type)
    }

    /**
     * type 0 saves only the address and stays on screen; type 1 saves the route image text and a
     * title built from routeMapNumbers; type 2 saves all edited fields. Types 1 and 2 finish the
     * activity after saving.
     */
    private fun saveRoute(type: Int, value: String) {
        when (type) {
            0 -> model.routeAddress = value

            1 -> {
                model.routeMapRoute = value
                model.routeTitleRoute = DataUtils.routeTitleOf(routeMapNumbers)
            }

            2 -> {
                model.isRouteUpdateLocation = binding.routeCbBox.isChecked
                model.routeLocationNumber = routeLatLngs.size
                // toInt throws if the sheets text is not a whole number.
                model.routePhotoSheets = binding.routeSheets.text.toString().toInt()
                model.routePhotoTime = binding.routePhotoTime.text.toString()
                // Each point becomes "lat/lng"; two points (30.1,120.2) and (30.3,120.4) are
                // stored as "30.1/120.2,30.3/120.4".
                val list = ArrayList<String>()
                for (i in routeLatLngs.indices) {
                    list.add("${routeLatLngs[i].latitude}/${routeLatLngs[i].longitude}")
                }
                // "[a, b]" -> "a,b"
                model.routeAllLalo = list.toString().substring(1, list.toString().length - 1).replace(" ", "")
                model.routeDistance = binding.routeKm.text.toString()
                model.routeAddress = value
            }
        }
        GDMapUtils.saveWaterModel(model)
        if (type != 0) {
            finish()
        }
        LogUtils.e("保存的信息：" + model.routeTitleRoute + " > " + type + " > " + value + " > " + model.id)
    }

    /**
     * Selecting records the photo against selectedIndex with the current distance text, rebuilds
     * the selected list and removes the photo from addImages. Unselecting returns the photo to
     * addImages and drops every assignment with its id.
     */
    private fun toggleRouteImage(position: Int, isSelect: Boolean) {
        if (isSelect) {
            // The assignment is added before addImages.removeAt, so position still points at the
            // tapped photo.
            routeMapNumbers.add(RouteMapNumberDto(selectedIndex, addImages[position].path, addImages[position].id.toString(), binding.routeKm.text.toString()))
            rebuildSelectedImages()
            addImages.removeAt(position)
            addAdapter.s1(addImages)
        } else {
            addImages.add(RouteImgDto(selectedImages[position].path, selectedImages[position].id))
            addAdapter.s1(addImages)
            routeMapNumbers.removeAll(routeMapNumbers.filter { it.id == selectedImages[position].id.toString() })
            selectedImages.removeAt(position)
            selectAdapter.s1(selectedImages)
        }
        updateClickPhotoCount(addImages.size)
        // When no photos are left unassigned, the button switches to its deselect state.
        setSelectAll(addImages.size == 0)
        LogUtils.e("选择的lit：$routeMapNumbers \n ${routeMapNumbers.size}")
    }

    /**
     * Deleting is refused while the route has one point or none.
     */
    private fun showConfirmDialog(operationType: Int, title: Int, content: Int, rightText: Int) {
        if (operationType == 0 && routeLatLngs.size <= 1) {
            ToastUtils2.showLayout(this, R.layout.layout_delete_route)
            return
        }
        WatermarkUtils.showConfirmDialog(this, operationType, title, content, rightText) {
            when (operationType) {
                0 -> {
                    // In paused mode, the photos of the deleted point are returned first by
                    // toggleSelection with selectAll forced false, then the remaining assignment
                    // indices are shifted. Example with points 0 to 4 and point 2 deleted: entries
                    // at 0 and 1 keep their index, entries at 3 and 4 become 2 and 3, and the last
                    // point is selected.
                    routeLatLngs.removeAt(selectedIndex)
                    if (MyApplication.getInstance().isPaused) {
                        selectAll = false
                        toggleSelection()
                        LogUtils.e("列表：$routeMapNumbers > $selectedIndex")
                        // Deleting the start point moves every remaining assignment down one
                        // index.
                        if (selectedIndex == 0) {
                            for (i in routeMapNumbers.indices) {
                                routeMapNumbers[i] = RouteMapNumberDto(
                                    routeMapNumbers[i].index - 1, routeMapNumbers[i].path, routeMapNumbers[i].id, routeMapNumbers[i].distance, routeMapNumbers[i].remark
                                )
                            }

                        } else if (selectedIndex == routeLatLngs.size) {
                            // Deleting the last point leaves selectedIndex equal to the new size,
                            // so it steps back one.
                            selectedIndex--
                        } else {
                            for (i in routeMapNumbers.indices) {
                                routeMapNumbers[i] = RouteMapNumberDto(
                                    if (routeMapNumbers[i].index < selectedIndex) routeMapNumbers[i].index else routeMapNumbers[i].index - 1, routeMapNumbers[i].path, routeMapNumbers[i].id, routeMapNumbers[i].distance, routeMapNumbers[i].remark
                                )
                            }
                            selectedIndex = routeLatLngs.size - 1
                        }
                        rebuildSelectedImages()
                    } else {
                        // Outside paused mode, the previous point is selected, or 0 when the start
                        // was deleted.
                        selectedIndex = if (selectedIndex != 0) selectedIndex - 1 else 0
                    }
                }

                // Reset keeps only the start point. indices is read once, so with 4 points i runs
                // 0 to 3 and index 1 is removed three times, leaving one point.
                1 -> {
                    if (routeLatLngs.size > 1) {
                        for (i in routeLatLngs.indices) {
                            if (i > 0) routeLatLngs.removeAt(1)
                        }
                        selectedIndex = 0
                        if (MyApplication.getInstance().isPaused) {
                            // Photos assigned to any point after the start go back to the
                            // unassigned list; assignments on point 0 stay.
                            val removed = routeMapNumbers.filter { it.index > 0 }
                            for (item in removed) addImages.add(RouteImgDto(item.path, item.id.toInt()))
                            routeMapNumbers.removeAll(removed)
                            addAdapter.s1(addImages)
                            setSelectAll(addImages.size == 0)
                            rebuildSelectedImages()
                        }
                    }

                }

                2 -> {
                    // Save returns before the redraw because saveRoute(2) finishes the activity.
                    saveRoute(2, address)
                    return@showConfirmDialog
                }
            }
            // After delete or reset, the number list is rebuilt with the last point marked and the
            // route is redrawn, type 3 after delete (count selectedIndex + 1, distance to the
            // selected point) and type 2 after reset (count 1, sheets 0, distance "0").
            initNumberList("")
            drawRoute(routeLatLngs, if (operationType == 0) 3 else 2)
        }
    }

    /**
     * With selectAll true, every unassigned photo is assigned to selectedIndex. Otherwise every
     * assignment of that point is removed, its photos with a non-empty path return to addImages,
     * and the list goes back to the placeholder alone.
     */
    private fun toggleSelection() {
        if (selectAll) {
            if (addImages.size == 0) {
                ToastUtils.showShort("没有图片可供选择")
                return
            }
            for (i in addImages.indices) {
                routeMapNumbers.add(RouteMapNumberDto(selectedIndex, addImages[i].path, addImages[i].id.toString(), binding.routeKm.text.toString()))
            }
            rebuildSelectedImages()
            addImages.clear()
            addAdapter.s1(addImages)
        } else {
            // A size of 1 means only the placeholder is left.
            if (selectedImages.size == 1) {
                ToastUtils.showShort("没有图片可供选择")
                return
            }
            routeMapNumbers.removeAll(routeMapNumbers.filter { it.index == selectedIndex })
            for (i in selectedImages.indices) if (selectedImages[i].path.isNotEmpty()) addImages.add(RouteImgDto(selectedImages[i].path, selectedImages[i].id))
            addAdapter.s1(addImages)
            selectedImages.clear()
            selectedImages.add(RouteImgDto())
            selectAdapter.s1(selectedImages)
        }
        LogUtils.e("总集合：" + routeMapNumbers.size)
        // setSelectAll stores the negation of its argument, so passing the current flag flips it:
        // true becomes false and the label switches to all_not_select.
        setSelectAll(selectAll)
    }

    /**
     * 刷新路线信息
     */
    private fun refreshRouteInfo(type: Int) {
        var updateLocation = binding.routeCbBox.isChecked
        var number = model.routeLocationNumber
        // toInt throws if the sheets text is not a whole number.
        var photoSheet = binding.routeSheets.text.toString().toInt()
        var photoTime = if (model.routePhotoTime.isNullOrEmpty()) model.time else model.routePhotoTime
        var distance = binding.routeKm.text.toString()
        when (type) {
            0 -> {
                updateLocation = model.isRouteUpdateLocation
                photoSheet = model.routePhotoSheets
                distance = model.routeDistance
            }

            1 -> {
                number = routeLatLngs.size
                photoTime = binding.routePhotoTime.text.toString()
                // Type 1 needs at least one point: with 3 points the distance runs from index 0 to
                // index 2.
                distance = GDMapUtils.getDistanceText(routeLatLngs[0], routeLatLngs[routeLatLngs.size - 1])
            }

            2 -> {
                number = 1
                photoSheet = 0
                distance = "0"
                photoTime = model.time
                if (MyApplication.getInstance().isPaused) {
                    // Reset in paused mode also drops all captured bitmaps.
                    MyApplication.getInstance().bitmapListA.clear()
                    MyApplication.getInstance().bitmapListB.clear()
                }
            }

            3 -> {
                number = selectedIndex + 1
                photoTime = binding.routePhotoTime.text.toString()
                // Type 3 needs selectedIndex to be smaller than the number of points.
                distance = GDMapUtils.getDistanceText(routeLatLngs[0], routeLatLngs[selectedIndex])
            }
        }
        binding.routeCbBox.isChecked = updateLocation
        binding.routeLocationNumber.text = String.format(getString(R.string.location_number_size), number)
        binding.routeSheets.text = photoSheet.toString()
        binding.routeKm.text = distance
        binding.routePhotoTime.text = photoTime

        // 地图
        val mapNumber = binding.includeMap.includeRoute.mapNumber
        val mapDistance = binding.includeMap.includeRoute.mapDistance
        val mapSheets = binding.includeMap.includeRoute.mapSheets
        GDMapUtils.updateRouteInfoViews(this, model, mapNumber, mapDistance, mapSheets, number.toString(), distance, photoSheet.toString())
    }

    /**
     * 更新经纬度点
     */
    private fun updateRoutePoint(type: Int, lat: Double, lng: Double) {
        if (type >= routeLatLngs.size) {
            return
        }
        val locations: MutableList<LatLng> = ArrayList()
        if (lat > 0f && lng > 0f) {
            routeLatLngs[type] = LatLng(lat, lng)
        }
        for (i in 0..type) {
            locations.add(routeLatLngs[i])
        }
        drawRoute(locations, 3)
    }

    /**
     * 更新点击图片个数
     */
    private fun updateClickPhotoCount(count: Int) {
        binding.routeClickPhoto.text = String.format(getString(R.string.click_photo), count, MyApplication.getInstance().pathList.size)
        binding.routePhotosSelected.visibility = if (addImages.size == 0) View.VISIBLE else View.GONE
        LogUtils.e("数据：$count ${MyApplication.getInstance().pathList.size}")
    }

    /**
     * 地图截屏回调
     */
    private fun onMapScreenshot(bitmap: Bitmap) {
        dismissLoadingDialog()
        val size = MyApplication.getInstance().bitmapListA.size
        if (routeLatLngs.size > size) {
            MyApplication.getInstance().bitmapListA.add(bitmap)
        } else {
            MyApplication.getInstance().bitmapListA[selectedIndex] = bitmap
        }
        LogUtils.e("onMapScreenShotBD：" + size + " " + routeLatLngs.size)
    }

    /**
     * 绘制下一张截屏
     */
    private fun drawNextSnapshot() {
        if (snapshotIndex >= routeMapNumbers.size) {
            LogUtils.e("最终的集合：$routeMapNumbers")
            val list = ArrayList<RouteMapNumberDto>()
            list.addAll(routeMapNumbers)
            saveRoute(1, DataUtils.buildRouteTitle(list))
            return
        }

        val coordinate = binding.includeMap.includeRoute
        val index = (routeMapNumbers[snapshotIndex].index + 1).toString()
        val distance = routeMapNumbers[snapshotIndex].distance
        val sheets = (photoOffset + snapshotIndex + 1).toString()

        // The AMap style fills the overlay through AppSettings helpers; other styles use the
        // map_mk format strings.
        if (AppSettings.isCurrentMapWater()) {
            AppSettings.setMapText(this, coordinate.mapNumber, R.string.map_number, index)
            AppSettings.setMapDistanceText(this, coordinate.mapDistance, R.string.map_distance, distance, 2)
            AppSettings.setMapText(this, coordinate.mapSheets, R.string.map_sheets, sheets)
        } else {
            coordinate.mapNumber.text = String.format(getString(R.string.map_mk_number), index)
            coordinate.mapDistance.text = String.format(getString(R.string.map_mk_distance), distance)
            coordinate.mapSheets.text = String.format(getString(R.string.map_mk_sheets), sheets)
        }
        // post lets the new texts lay out before captureView reads the view; the recursion then
        // runs once per assignment through the message queue.
        coordinate.linearMapTitle.post {
            // 截图
            val bitmap = BitmapUtils.captureView(coordinate.linearMapTitle)
            MyApplication.getInstance().bitmapListB.add(bitmap)
            snapshotIndex++
            drawNextSnapshot()
        }
    }

    /**
     * 设置选中的数据
     */
    private fun rebuildSelectedImages() {
        selectedImages.clear()
        selectedImages.add(RouteImgDto())
        for (i in routeMapNumbers.indices) if (selectedIndex == routeMapNumbers[i].index) selectedImages.add(
            RouteImgDto(
                routeMapNumbers[i].path,
                routeMapNumbers[i].id.toInt()
            )
        )
        selectAdapter.s1(selectedImages)
    }

    /**
     * Marks index 0 when in paused mode and type is non-empty, else the last point, so with 3
     * points and "" index 2 is marked; an empty route would give index -1.
     */
    private fun initNumberList(type: String) {
        routeNumbers.clear()
        for (i in routeLatLngs.indices) routeNumbers.add(NumberInfoDto(routeLatLngs[i].latitude, routeLatLngs[i].longitude))
        val index = if (MyApplication.getInstance().isPaused && type.isNotEmpty()) 0 else routeNumbers.size - 1
        (routeNumberAdapter.data[index] as NumberInfoDto).select = true
        routeNumberAdapter.setList(routeNumbers)
    }

    /**
     * For AMap, only the one-argument screenshot callback passes the bitmap on, and a null bitmap
     * there throws; the variant with a status only dismisses the dialog and logs. For Baidu, the
     * snapshot goes straight to onMapScreenshot.
     */
    private fun takeMapSnapshot() {
        if (AppSettings.WatermarkOptions.isGaodeRoute(model.id)) {
            gdMapView.map.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                override fun onMapScreenShot(bitmap: Bitmap?) {
                    onMapScreenshot(bitmap!!)
                }

                override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                    dismissLoadingDialog()
                    LogUtils.e("onMapScreenShotGD：$status")
                }
            })
        } else bdMapView.map.snapshot { bitmap -> onMapScreenshot(bitmap) }
    }


    /**
     * An argument of true means every photo is assigned, so the button switches to the deselect
     * title and color; false restores the select title. The photo counter is refreshed as well.
     */
    private fun setSelectAll(selectedAll: Boolean) {
        selectAll = !selectedAll
        val title: Int = if (selectAll) R.string.all_select else R.string.all_not_select
        val textColor = if (selectAll) "#136CFE" else "#DC4646"
        binding.routeAllSelect.text = getString(title)
        binding.routeAllSelect.setTextColor(Color.parseColor(textColor))
        updateClickPhotoCount(addImages.size)
    }
}
