/*
 * Draws, frames and captures route maps for camera watermarks on either an AMap or a Baidu map,
 * chosen through AppSettings checks. A route is a list of AMap LatLng points. drawAllRoutes clears
 * the map, draws the polyline and frames the camera. loadRouteMap then adds the numbered marker
 * bitmaps that buildRouteMarkerBitmap renders, and captureRouteShot combines a view capture with a
 * map snapshot. cacheRoute stores the points in a BaseWaterModel as comma-separated "lat/lng" text
 * that parseLatLngs reads back, and saveWaterModel writes the model as JSON under its id;
 * reverseGeocode fetches and caches an address from the Tencent search service.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.PolylineDottedLineType
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng as BaiduLatLng
import com.baidu.mapapi.model.LatLngBounds
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.databinding.LayoutIncludeMapBinding
import com.quadalin.wannengcamera.info.ReverseDto
import com.quadalin.wannengcamera.info.ReverseGeographyDto
import com.quadalin.wannengcamera.info.MapSettingDto
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.config.ConfigStore
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no instance state; every function lives in the companion and is called statically.
 */
class GDMapUtils {

    companion object {

        /**
         * Used only by the Log.d call in reverseGeocode's success callback.
         */
        private const val TAG = "GDMapUtils"

        @SuppressLint("SetTextI18n")
        fun loadRouteMap(
            mContext: Context,
            gdMap: AMap,
            bdMap: BaiduMap,
            latLng: MutableList<LatLng>,
            time: String,
            waterId: String,
            listener: () -> Unit
        ) {
            // This runs in GlobalScope on the main dispatcher. The
            // projection is read only after the one-second wait, so screen positions reflect the
            // map state at that moment.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                // Converted once before the loop so baiduDatas[i] lines up with latLng[i]; the
                // numbers are copied unchanged, not transformed between coordinate systems.
                val baiduDatas: MutableList<BaiduLatLng> = convertLatLngList(latLng)
                for (i in latLng.indices) {
                    // Computed for every point, but only the AMap branch uses it.
                    val pointAmap = gdMap.projection.toScreenLocation(latLng[i])
                    // Each point gets its own bitmap: `time` becomes the title on the first
                    // marker, and `waterId` selects the styled or plain resource set.
                    val marketBitmap: Bitmap =
                        buildRouteMarkerBitmap(mContext, time, latLng.size, i, waterId)
                    // The map is chosen here with isCurrentMapWater(), while drawAllRoutes and
                    // captureRouteShot choose with isMapWaterId(waterId); these should agree so
                    // that markers land on the map that holds the route.
                    if (AppSettings.isCurrentMapWater()) {
                        val options: MarkerOptions =
                            MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(marketBitmap))
                        val marker: Marker = gdMap.addMarker(options)
                        // Start and end markers are raised so that middle markers drawn later do
                        // not cover them.
                        if (i == 0 || i == latLng.size - 1) {
                            marker.setToTop()
                        }
                        // The marker is placed at the point's screen location, shifted down by
                        // SizeUtils.dp2px(10F) pixels. Its position is therefore tied to the projection at
                        // this moment rather than to the LatLng.
                        marker.setPositionByPixels(pointAmap.x, pointAmap.y + SizeUtils.dp2px(10F))
                        // Logs the pixel position that was just used, for checking marker
                        // placement.
                        LogUtils.e("addRouteMarker：" + pointAmap.x + " > " + pointAmap.y)
                    } else {

                        val descriptor: com.baidu.mapapi.map.BitmapDescriptor =
                            com.baidu.mapapi.map.BitmapDescriptorFactory.fromBitmap(marketBitmap)

                        // Middle markers keep their index as z-index, and the ends take 100 and
                        // 101. For 5 points the order is 100, 1, 2, 3, 101, so the end marker
                        // stays on top and the start marker sits just below it.
                        var zTop: Int = i
                        if (i == 0) {
                            zTop = 100
                        } else if (i == latLng.size - 1) {
                            zTop = 101
                        }

                        // 修改marker位置
                        val ll: BaiduLatLng = baiduDatas[i];
                        // 把BD09转成屏幕坐标点
                        val point: Point = bdMap.projection.toScreenLocation(ll)
                        // 解码屏幕坐标点
                        bdMap.projection.fromScreenLocation(point);


                        // Unlike the AMap branch, the Baidu marker is anchored to the LatLng
                        // itself, with a fixed yOffset of 30, so it follows later camera moves.
                        val options: com.baidu.mapapi.map.MarkerOptions =
                            com.baidu.mapapi.map.MarkerOptions()
                                .icon(descriptor)
                                .position(ll)
                                .zIndex(zTop)
                                .yOffset(30);
                        bdMap.addOverlay(options)
                    }
                }
                // Called once, after every marker has been added, on the main thread.
                listener.invoke()
            }
        }

        @SuppressLint("SetTextI18n")
        private fun buildRouteMarkerBitmap(
            context: Context,
            title: String,
            size: Int,
            index: Int,
            fw: String
        ): Bitmap {
            // Inflated without a parent, so the view is never attached. It must be measured and
            // laid out by hand before it can be captured.
            val marketView: View =
                LayoutInflater.from(context).inflate(R.layout.item_model_route, null)
            val panel: TextView = marketView.findViewById(R.id.window_title)
            val tvNumber: TextView = marketView.findViewById(R.id.window_content)
            val linear: LinearLayout = marketView.findViewById(R.id.linear_route)


            // Every resource and colour choice below branches on this one flag, so a styled and a
            // plain marker set are kept side by side.
            val hasText: Boolean = AppSettings.isMakeRouteText(fw)
            val fontColor: String
            if (hasText) {
                fontColor = "#4d5d80"
            } else {
                fontColor = "#2B2B2B"
            }

            val start: Int = if (hasText) {
                R.mipmap.route_make_start_img
            } else {
                R.mipmap.route_start_img
            }

            val end: Int = if (hasText) {
                R.mipmap.start_make_route_img
            } else {
                R.mipmap.start_route_img
            }

            val node: Int = if (hasText) {
                R.mipmap.route_make_start
            } else {
                R.mipmap.route_start
            }

            val group: Int = if (hasText) {
                R.mipmap.end_make_route_img
            } else {
                R.mipmap.end_route_img
            }

            val num: Int = if (hasText) {
                R.drawable.route_make_blue_number_shape
            } else {
                R.drawable.route_blue_number_shape
            }

            val mid: Int = if (hasText) {
                R.drawable.route_make_green_number_shape
            } else {
                R.drawable.route_green_number_shape
            }
            // Alignment, padding and text style for the styled variant are applied before the
            // case-specific setup. Its later textSize assignment for the first marker still
            // overrides any size set here.
            if (hasText) {
                panel.gravity = Gravity.TOP or Gravity.START
                panel.setPadding(SizeUtils.dp2px(5F), SizeUtils.dp2px(2F), 0, 0)
                AppSettings.applyTextStyle(panel, 1f, false, 0f, 0f)
            }
            panel.setTextColor(Color.parseColor(fontColor))
            // Four cases. A one-point route shows only the `start` background on the container.
            // Index 0 shows the title panel. The last index shows its 1-based number over the
            // `group` panel. Any other index shows only its number. Example: size 4, index 2 falls
            // to the last branch and shows "3".
            if (size == 1) {
                panel.visibility = View.GONE
                tvNumber.visibility = View.GONE
                linear.setBackgroundResource(start)
            } else if (index == 0) {
                panel.textSize = 12f
                panel.text = title
                panel.setBackgroundResource(end)
                tvNumber.setBackgroundResource(node)
                panel.visibility = View.VISIBLE
                tvNumber.visibility = View.VISIBLE
            } else if (index == size - 1) {
                // The panel is cleared because the last marker shows only its background, not the
                // title.
                panel.text = ""
                tvNumber.text = (index + 1).toString()
                tvNumber.textSize = 13f
                panel.setBackgroundResource(group)
                tvNumber.setBackgroundResource(num)
                panel.visibility = View.VISIBLE
                tvNumber.visibility = View.VISIBLE
            } else {
                tvNumber.textSize = 12f
                tvNumber.text = (index + 1).toString()
                tvNumber.setBackgroundResource(mid)
                panel.visibility = View.GONE
                tvNumber.visibility = View.VISIBLE
            }
            // The font is applied only to the plain variant. tvNumber gets it only on the first
            // marker, and the branches above do not set any text on it there.
            if (!hasText) {
                if (index == 0) {
                    FontProvider.applyFont(1, panel, tvNumber)
                } else {
                    FontProvider.applyFont(1, panel)
                }
            }

            // UNSPECIFIED lets the view take its natural content size. The layout call then gives
            // it real bounds, without which captureView would have no width or height to draw.
            marketView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            marketView.layout(0, 0, marketView.measuredWidth, marketView.measuredHeight)
            LogUtils.e("marketBitmap：" + marketView.height + marketView.width)
            return BitmapUtils.captureView(marketView)
        }


        fun applyGDMap(
            maContext: Context,
            binding: LayoutIncludeMapBinding,
            chooseFw: String,
            size: Float = 1f
        ) {
            // When no map setting is stored, the call does nothing, and the include-map views keep
            // their current state.
            val mapBean: MapSettingDto? = MyApplication.getInstance().storage.mapSetting
            mapBean?.let {
                // The arrow is rotated only when the azimuth option is on, using the angle that
                // AppSettings parses from chooseFw.
                if (it.mapAzimuth) {
                    binding.includeMapJr.mapLight.rotation = AppSettings.parseFwValue(chooseFw)
                }

                // Only mapType 0 selects map_logo. Any other value selects map_logo1.
                val mapLogo: Int = if (it.mapType == 0) {
                    R.mipmap.map_logo
                } else {
                    R.mipmap.map_logo1
                }
                binding.includeMapJr.mapLogo.setImageResource(mapLogo)

                // The map image is replaced only when Base64 data exists; otherwise the previous
                // image stays.
                if (!TextUtils.isEmpty(it.mapBase64)) {
                    val bitmap: Bitmap = BitmapUtils.decodeBase64(it.mapBase64)
                    binding.includeMapJr.mapImg.setImageBitmap(bitmap)
                }

                // Layout is applied last, after the content above is set, scaled by `size` (1 by
                // default).
                WaterCardUtils.instance.applyMapLayout(maContext, binding.includeMapJr, size)

                LogUtils.e("loadNewMap： " + it.mapType + " > " + it.mapSize + " > " + size)
            }
        }

        fun updateRouteInfoViews(
            context: Context,
            model: BaseWaterModel,
            mapNumber: TextView,
            mapDistance: TextView,
            mapSheets: TextView,
            numberStr: String,
            distanceStr: String,
            sheetsStr: String
        ) {
            val isMap: Boolean = AppSettings.isMapWaterId(model.id)
            // Map watermarks delegate to AppSettings, which formats the distance to 2 decimals and
            // applies font 14. Other watermarks use plain black text filled into the map_mk format
            // strings, with no rounding here.
            if (isMap) {
                AppSettings.setMapText(context, mapNumber, R.string.map_number, numberStr)
                AppSettings.setMapDistanceText(
                    context,
                    mapDistance,
                    R.string.map_distance,
                    distanceStr,
                    2
                )
                AppSettings.setMapText(context, mapSheets, R.string.map_sheets, sheetsStr)
                FontProvider.applyFont(14, mapNumber, mapDistance, mapSheets)
            } else {
                mapNumber.setTextColor(Color.BLACK)
                mapDistance.setTextColor(Color.BLACK)
                mapSheets.setTextColor(Color.BLACK)

                mapNumber.text = String.format(context.getString(R.string.map_mk_number), numberStr)
                mapDistance.text =
                    String.format(context.getString(R.string.map_mk_distance), distanceStr)
                mapSheets.text = String.format(context.getString(R.string.map_mk_sheets), sheetsStr)
            }
            // Logs the model's stored route counters, not the strings just shown.
            LogUtils.e("数据：" + model.routeLocationNumber + " " + model.routeDistance + " " + model.routePhotoSheets)
        }


        fun reverseGeocode(
            mContext: Context,
            latitude: Double,
            longitude: Double,
            listener: (String, String) -> Unit
        ) {
            // 创建TencentSearch实例
            val tencentSearch: TencentSearch = TencentSearch(mContext)

            // 构建Geo2AddressParam
            val param: Geo2AddressParam =
                Geo2AddressParam(com.tencent.tencentmap.mapsdk.maps.model.LatLng(latitude, longitude))
                    .getPoi(true)
                    .setPoiOptions(Geo2AddressParam.PoiOptions().setRadius(200).setPolicy(2))

            // 发起逆地理编码请求
            tencentSearch.geo2address(param, object : HttpResponseListener<BaseObject?> {
                // A null result returns silently. In that case the listener is never invoked and
                // nothing is cached.
                override fun onSuccess(i: Int, baseObject: BaseObject?) {
                    if (baseObject == null) {
                        return
                    }
                    // The typed result is converted to JSON and parsed again into
                    // ReverseGeographyDto, so only the fields that DTO declares are read.
                    val address: Geo2AddressResultObject = baseObject as Geo2AddressResultObject
                    val s: String = address.toJson().toString()
                    val geographyDto: ReverseGeographyDto =
                        Gson().fromJson(s, ReverseGeographyDto::class.java)
                    val reverseDto = ReverseDto()
                    // Any missing part of result or ad_info becomes an empty string instead of
                    // null.
                    val simpleAddress = geographyDto.result?.address ?: ""
                    val city = geographyDto.result?.ad_info?.city ?: ""
                    val province = geographyDto.result?.ad_info?.province ?: ""
                    reverseDto.la = latitude
                    reverseDto.lo = longitude
                    reverseDto.address = simpleAddress
                    reverseDto.city = city
                    reverseDto.province = province
                    // The coordinates and address are saved, and the city level is updated, before
                    // the listener runs, so the listener can read the new cache.
                    PrefsStore.getInstance(mContext).saveReverseDto(reverseDto)
                    LocationHelper.setCityLevel(province, city)
                    listener.invoke(simpleAddress, city)
                    LogUtils.e("逆地理成功：$simpleAddress > $city > $province")
                    LogUtils.e("逆地理成功：$s")
                    Log.d(TAG, "onSuccess: $s")
                }

                override fun onFailure(arg0: Int, arg1: String, arg2: Throwable?) {
                    // On failure the listener receives a fixed message as the address and an empty
                    // city. The cache is left as it was.
                    listener.invoke("获取位置信息失败", "")
                    LogUtils.e("定位失败：error code:$arg0, msg:$arg1")
                }
            })
        }


        fun addMarker(mContext: Context, aMap: AMap, latLng: LatLng) {
            // clear() removes every overlay on the map, including any route polyline, so
            // afterwards the map shows only this one marker.
            aMap.clear()
            val options: MarkerOptions =
                MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(routeStartBitmap(mContext)))
                    .position(latLng)
            aMap.addMarker(options)
        }

        fun getDistanceText(latLngStart: LatLng, latLngEnd: LatLng, decimals: Int = 1): String {
            // 直线距离（公里）
            val distance: Float = AMapUtils.calculateLineDistance(latLngStart, latLngEnd) / 1000
            val text: String = AppSettings.formatNumber(distance.toDouble(), decimals)
            // Only the exact text "0.0" is rewritten to "0". Zero formatted with another decimals
            // value is returned unchanged.
            return if (text == "0.0") "0" else text
        }

        private fun routeStartBitmap(context: Context): Bitmap {
            return BitmapFactory.decodeResource(context.resources, R.mipmap.route_start_img)
        }

        /**
         * The zoom animation is started first, and the centre is then set at once. Gestures are
         * turned off, so the user cannot move the map away from this view.
         */
        fun showBaiduLocation(mMapView: TextureMapView, latitude: Double, longitude: Double, size: Float = 14.5f) {
            mMapView.showZoomControls(false)
            mMapView.showScaleControl(false)
            // Index 1 is hidden only if it is an ImageView or LinearLayout. Any other child type
            // there is left visible.
            val child: View? = mMapView.getChildAt(1)
            if (child != null && (child is ImageView || child is LinearLayout)) {
                child.visibility = View.GONE
            }
            val baiduMap: BaiduMap = mMapView.map
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(size))
            val cameraUpdate: MapStatusUpdate = MapStatusUpdateFactory.newLatLng(BaiduLatLng(latitude, longitude))
            baiduMap.setMapStatus(cameraUpdate);

            LogUtils.e("定位：$latitude > $longitude")

            // 地图手势禁止
            val settings: com.baidu.mapapi.map.UiSettings = baiduMap.getUiSettings()
            settings.setAllGesturesEnabled(false)
        }

        fun setupGaoDeMap(aMap: AMap, listener: (AMap) -> Unit) {
            val settings: UiSettings = aMap.getUiSettings()
            settings.isZoomControlsEnabled = false
            // The negative margin moves the logo 100 pixels past the bottom edge. Zoom controls
            // and all gestures are also disabled.
            settings.setLogoBottomMargin(-100)
            settings.setAllGesturesEnabled(false)
            // The listener runs synchronously, with the same map instance, after the settings are
            // applied.
            listener.invoke(aMap)
        }


        fun moveCamera(aMap: AMap, latLng: LatLng, size: Float = 16f) {
            // Jumps without animation, with tilt and bearing reset to 0 and zoom 16 by default.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, size, 0f, 0f)))
        }

        /**
         * Same view setup as showBaiduLocation, but without changing map type, zoom or centre.
         */
        fun initBdMap(mMapView: TextureMapView) {
            mMapView.showZoomControls(false)
            mMapView.showScaleControl(false)
            val child: View? = mMapView.getChildAt(1)
            if (child != null && (child is ImageView || child is LinearLayout)) {
                child.visibility = View.GONE
            }
            mMapView.map.getUiSettings().setAllGesturesEnabled(false)
        }

        /**
         * Reads "lat/lng" pairs separated by commas, the format written by cacheRoute.
         * Comma-separated entries without "/" are skipped. A non-numeric part throws
         * NumberFormatException. An empty string, or text with neither separator, gives an empty
         * list.
         */
        fun parseLatLngs(routeAllLalo: String): MutableList<LatLng> {
            val latLngs: MutableList<LatLng> = ArrayList();
            if (routeAllLalo.contains(",")) {
                // Example: "30.1/120.2,30.3/120.4" gives two points, with latitude before the
                // slash.
                val split: List<String> = routeAllLalo.split(",")
                for (i in split.indices) {
                    if (split[i].contains("/")) {
                        // Only the first two parts are used, so "1/2/3" gives (1, 2).
                        val origin: String = split[i].split("/").get(0)
                        val destination: String = split[i].split("/").get(1)
                        latLngs.add(LatLng(origin.toDouble(), destination.toDouble()))
                    }
                }
            } else if (routeAllLalo.contains("/")) {
                val origin: String = routeAllLalo.split("/").get(0)
                val destination: String = routeAllLalo.split("/").get(1)
                latLngs.add(LatLng(origin.toDouble(), destination.toDouble()))
            }
            return latLngs;
        }

        fun takeScreenshot(aMap: AMap, listener: (Bitmap?) -> Unit) {
            // The listener is called only from the one-argument callback, and the bitmap it passes
            // may be null. The two-argument callback only logs.
            aMap.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                @Deprecated("Deprecated in Java")
                override fun onMapScreenShot(bitmap: Bitmap?) {
                    listener.invoke(bitmap)
                    LogUtils.e("截图：getMapBitmapA：" + bitmap?.width + " > " + bitmap?.height)
                }

                override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                    LogUtils.e("截图：getMapBitmapB：" + bitmap?.width + " > " + bitmap?.height + " > " + status)
                }
            })
        }

        fun captureRouteShot(
            activity: AppCompatActivity,
            gdMap: AMap,
            bdMap: BaiduMap,
            view: View,
            waterId: String,
            listener: (Bitmap) -> Unit
        ) {
            // The view is captured synchronously before the map snapshot is requested, so it shows
            // the view as it was at call time.
            val screenShot = BitmapUtils.captureView(view)
            if (AppSettings.isMapWaterId(waterId)) {
                // AMap path: when the map screenshot is null, the view capture is returned alone.
                // Otherwise the view capture is passed first and the map second to
                // stackVertically.
                takeScreenshot(gdMap) { mapBitmap ->
                    if (mapBitmap == null) {
                        listener.invoke(screenShot)
                    } else {
                        val stackVertically = BitmapUtils.stackVertically(screenShot, mapBitmap)!!
                        listener.invoke(stackVertically)
                    }
                }
            } else {
                // Baidu path: the snapshot is requested on the UI thread. When it fails, the
                // listener is never called.
                activity.runOnUiThread {
                    // 获取屏幕截图
                    bdMap.snapshot { bitTitle ->
                        snapshotCallback(screenShot, listener, bitTitle)
                    }
                }
            }
        }

        /**
         * The parameter names do not match the caller. captureRouteShot passes the captured view as
         * `bitTitle` and the map snapshot as `bitmap`, so `bitmap` is the map image here.
         */
        private fun snapshotCallback(
            bitTitle: Bitmap,
            listener: (Bitmap) -> Unit,
            bitmap: Bitmap?
        ) {
            // The map image is passed first and the view capture second to overlayBitmap. A null
            // map image only shows a toast.
            if (bitmap != null) {
                val overlayBitmap =
                    BitmapUtils.overlayBitmap(bitmap, bitTitle)
                listener.invoke(overlayBitmap)
            } else {
                ToastUtils.showShort("获取地图失败。请稍后再试")
            }
        }

        // 绘制地图路线
        fun drawAllRoutes(gdMap: AMap, bdMap: BaiduMap, latLng: MutableList<LatLng>, waterId: String) {
            // AMap branch: the route is drawn with a texture and a dotted line type, 25 px wide.
            // The bounds builder gathers every point while the point list is copied.
            if (AppSettings.isMapWaterId(waterId)) {
                val textures: MutableList<BitmapDescriptor?> = ArrayList<BitmapDescriptor?>()
                textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.texture_img))

                val indices: MutableList<Int?> = ArrayList<Int?>()
                // A single texture index of 0, which refers to the only texture in the list.
                indices.add(0)

                val routeOptions = PolylineOptions()
                val points: MutableList<LatLng?> = ArrayList<LatLng?>()

                val builder = com.amap.api.maps.model.LatLngBounds.builder()
                for (position: LatLng in latLng) {
                    builder.include(position)
                    points.add(LatLng(position.latitude, position.longitude))
                    LogUtils.e("原始值：" + position.latitude)
                }
                routeOptions.addAll(points)
                routeOptions.setUseTexture(true)
                routeOptions.setCustomTextureIndex(indices)
                routeOptions.setCustomTextureList(textures)
                routeOptions.setDottedLineType(1)
                routeOptions.width(25f)

                // The whole map is cleared before the new polyline is added, which also removes
                // earlier markers. So loadRouteMap should run after this, not before.
                gdMap.clear()
                gdMap.addPolyline(routeOptions)

                // 视角的移动
                if (latLng.size == 1) {
                    moveCamera(gdMap, latLng.get(0))
                } else {
                    gdMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 80, 80, 180, 50))
                }
            } else {
                bdMap.clear()
                val latLngs: MutableList<BaiduLatLng> = convertLatLngList(latLng)
                // A Baidu polyline is added only for two or more points, but the camera is always
                // fitted, even to a single point.
                if (latLng.size > 1) {
                    val options: com.baidu.mapapi.map.PolylineOptions =
                        com.baidu.mapapi.map.PolylineOptions()
                    options.width(18)
                    options.points(latLngs)
                    options.color(Color.parseColor("#1790FF"))
                    // 类型：虚线
                    options.dottedLineType(PolylineDottedLineType.DOTTED_LINE_CIRCLE)
                    bdMap.addOverlay(options)
                }

                fitBounds(bdMap, latLngs)
            }
        }


        private fun convertLatLngList(latLng: MutableList<LatLng>): MutableList<BaiduLatLng> {
            val paths: MutableList<BaiduLatLng> = ArrayList<BaiduLatLng>()
            for (i in latLng.indices) {
                paths.add(BaiduLatLng(latLng[i].latitude, latLng[i].longitude))
            }
            return paths
        }


        private fun fitBounds(map: BaiduMap, latLngList: MutableList<BaiduLatLng>) {
            // 将轨迹点纳入屏幕中：
            val builder: LatLngBounds.Builder = LatLngBounds.Builder()
            builder.include(latLngList)
            // A single point gets top padding 10 and zoom 16.5. A longer route gets 25 and 15.
            val top: Int = if (latLngList.size == 1) 10 else 25
            val size: Float = if (latLngList.size == 1) 16.5f else 15f
            // The bounds update is applied at once, and the fixed zoom is then animated on top of
            // it. So the end zoom is always `size`, while the bounds mainly decide the centre.
            map.setMapStatus(
                MapStatusUpdateFactory.newLatLngBounds(
                    builder.build(),
                    0,
                    top,
                    0,
                    0
                )
            )
            // 设置地图缩放级别
            map.animateMapStatus(MapStatusUpdateFactory.zoomTo(size))
        }

        fun cacheRoute(model: BaseWaterModel, latLngs: List<LatLng>, routeAddress: String) {
            // Each point becomes "lat/lng", the entry format that parseLatLngs splits on "/".
            val routeAllLocation: MutableList<String> = ArrayList<String>()
            for (i in latLngs.indices) {
                val latLng: LatLng = latLngs.get(i)
                routeAllLocation.add(latLng.latitude.toString() + "/" + latLng.longitude)
            }
            // List toString gives "[a/b, c/d]". The substring drops the brackets and the replace
            // drops the spaces. Two points (30.1,120.2) and (30.3,120.4) become
            // "30.1/120.2,30.3/120.4". An empty list gives "[]", so routeAll ends up "".
            var routeAll: String = routeAllLocation.toString()
            routeAll = routeAll.substring(1, routeAllLocation.toString().length - 1)
            model.routeAllLalo = routeAll.replace(" ", "")
            model.routeLocationNumber = routeAllLocation.size
            model.routeAddress = routeAddress
            // Each call adds one to the photo count, regardless of how many points the list holds.
            model.routePhotoSheets += 1 // 拍摄数量+1

            // The updated model is saved at once, so the stored JSON holds the new route text and
            // counters.
            saveWaterModel(model);
        }


        fun saveWaterModel(model: BaseWaterModel) {
            // HTML escaping is disabled so characters such as <, > and & are written literally in
            // the stored JSON. A new Gson is built on each call.
            val jsonDecoder: Gson = GsonBuilder().disableHtmlEscaping().create()
            ConfigStore.getInstance().saveValue(model.id, jsonDecoder.toJson(model))
        }
    }

}
