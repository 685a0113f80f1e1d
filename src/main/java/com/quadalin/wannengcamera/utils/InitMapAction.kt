/*
 * Takes a route screenshot using the AMap and Baidu map views. When the bitmap arrives, it caches
 * the route, stores the bitmap on MyApplication and reports one of four codes to the listener.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import android.widget.LinearLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.RouteDto
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.utils.toolbox.baseUi.BaseActivity

/**
 * 地图绑定视图和初始化
 */
internal class InitMapAction(
    private val activity: BaseActivity<*>,
    private val gdMapView: TextureMapView,
    private val bdMapView: com.baidu.mapapi.map.TextureMapView,
    private val linearMapTitle: LinearLayout,
    private val model: BaseWaterModel,
    private val latLngs: List<LatLng>,
    private val routeDto: RouteDto,
    private val listener: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // 初始化地图
        val gdAMap: AMap = gdMapView.map
        val bdBaiduMap = bdMapView.map
        // This function is captureRouteShot's callback, so caching, storing the bitmap and the
        // listener call happen only once a bitmap is delivered.
        val mapCallback = fun(bit: Bitmap) {
            // 缓存路线数据
            GDMapUtils.cacheRoute(model, latLngs, routeDto.routeAddress)
            // bitmap赋值
            MyApplication.mapBitmap = bit

            // The two flags pick the code: a valid location with work off gives 0, both on gives
            // 1, work on alone gives 2, and neither gives 3.
            val autoId = WatermarkUtils.isLocationValid(model)
            val workId = model.isOpenWork()

            //是否自动地址刷新
            if (autoId && !workId) {
                // 自动刷新地址
                listener(0)
            } else if (workId && autoId) {
                // 刷新考勤
                listener(1)
            } else if (workId && !autoId) {
                // 无法刷新
                listener(2)
            } else {
                // 不需要刷新
                listener(3)
            }
        }

        // model.id is passed along with both maps and the title layout, and the result returns
        // only through mapCallback.
        GDMapUtils.captureRouteShot(
            activity,
            gdAMap,
            bdBaiduMap,
            linearMapTitle,
            model.id,
            mapCallback
        )
    }
}
