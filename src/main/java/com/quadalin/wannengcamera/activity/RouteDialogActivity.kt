/*
 * Rebuilds a saved route from the water model plus the location passed in the intent, shows it on
 * a Gaode or Baidu map in a dialog-style window, and returns a bitmap of the rendered map and its
 * title bar. initContent parses the stored points, may append the current fix, fills the stats
 * views and starts the map for the model's id. showRouteModel then styles the panel, draws the
 * route and, once loading calls back, captures the snapshot. The capture callback saves the
 * updated route into the model, stores the bitmap in MyApplication.routeShot and finishes with
 * result code 1282. The lifecycle overrides use both lateinit map views, which initContent
 * assigns.
 */
package com.quadalin.wannengcamera.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.databinding.ActivityRouteDialogBinding
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.utils.AppSettings
import com.quadalin.wannengcamera.utils.GDMapUtils
import com.quadalin.wannengcamera.utils.ImageSource
import com.utils.toolbox.baseUi.BaseActivity

class RouteDialogActivity : BaseActivity<ActivityRouteDialogBinding>() {
    /**
     * Replaced in initContent by the list parsed from the model, so later add calls grow that
     * parsed list.
     */
    private var routePoints: MutableList<LatLng> = ArrayList<LatLng>()
    private var routeAddress = ""
    private lateinit  var baiduMapView: com.baidu.mapapi.map.TextureMapView
    private lateinit var gaodeMapView: com.amap.api.maps.TextureMapView


    private fun showRouteModel(model: BaseWaterModel) {
        val binding: ActivityRouteDialogBinding = binding!!
        val router = binding.includeDialog

        // Visibility follows the model id alone; both maps still receive the draw and load calls
        // below.
        gaodeMapView.visibility =
            if (AppSettings.WatermarkOptions.isGaodeRoute(model.id)) View.VISIBLE else View.GONE
        baiduMapView.visibility =
            if (AppSettings.WatermarkOptions.isBaiduRoute(model.id)) View.VISIBLE else View.GONE
        LogUtils.e("地图ID：" + model.id)

        // Baidu routes get 13sp text, rounded route views and a raised title bar with 12.5dp
        // vertical padding; other routes just get a plain white title bar.
        if (AppSettings.WatermarkOptions.isBaiduRoute(model.id)) {
            router.includeRoute.mapNumberHint.text = "地点数"
            router.includeRoute.mapDistanceHint.text = "距离"
            router.includeRoute.mapSheetsHint.text = "照片数"

            router.includeRoute.mapNumberHint.textSize = 13.0f
            router.includeRoute.mapDistanceHint.textSize = 13.0f
            router.includeRoute.mapSheetsHint.textSize = 13.0f
            router.includeRoute.mapNumber.textSize = 13.0f
            router.includeRoute.mapDistance.textSize = 13.0f
            router.includeRoute.mapSheets.textSize = 13.0f

            // The third parameter keeps its default value
            val view1 = router.includeRoute.routeView1
            AppSettings.WatermarkOptions.setRoundedBackground(view1, 1.0f, radius = 10)

            val view2 = router.includeRoute.routeView2
            AppSettings.WatermarkOptions.setRoundedBackground(view2, 1.0f, radius = 10)
            router.rlRoute.setBackgroundResource(0)

            val padding = SizeUtils.dp2px(12.5f)
            router.includeRoute.linearMapTitle.setPadding(0, padding, 0, padding)
            router.includeRoute.linearMapTitle.setBackgroundResource(R.drawable.mk_route_shape)
            router.includeRoute.linearMapTitle.elevation = 3.0f
        } else {
            router.includeRoute.linearMapTitle.setBackgroundResource(0)
            router.includeRoute.linearMapTitle.setBackgroundColor(Color.WHITE)
        }

        // The same point list and model id go to both the draw and the load helpers, so the
        // visible map always shows the points built in initContent.
        GDMapUtils.drawAllRoutes(
            gaodeMapView.getMap(),
            baiduMapView.getMap(),
            this.routePoints,
            model.id
        )

        GDMapUtils.loadRouteMap(
            this,
            gaodeMapView.getMap(),
            baiduMapView.getMap(),
            this.routePoints,
            model.routePhotoTime,
            model.id,
            {
                // The capture is nested in loadRouteMap's callback, so it runs only after loading
                // reports back, not while the map may still be empty.
                GDMapUtils.captureRouteShot(
                    this,
                    gaodeMapView.getMap(),
                    baiduMapView.getMap(),
                    router.includeRoute.linearMapTitle,
                    model.id,
                    { bit: Bitmap ->
                        recordRouteData(model)
                        // Hand the captured route snapshot back to the caller
                        MyApplication.routeShot = bit
                        // The result is set before finish so the caller receives it;
                        // overridePendingTransition(0, 0) removes the exit animation.
                        setResult(1282)
                        finish()
                        overridePendingTransition(0, 0)
                    }
                )
            })
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Cleared first so a bitmap from an earlier run is never handed back if this run ends
        // without a capture.
        MyApplication.routeShot = null
        gaodeMapView = binding!!.includeDialog.mGaoDeMapView
        baiduMapView = binding!!.includeDialog.mBaiduMapView
        // Only the Gaode view gets onCreate here; the Baidu view is prepared by initBdMap, and
        // only on the non-Gaode path.
        gaodeMapView.onCreate(savedInstanceState)

        // Missing extras default to 0.0, and the check below appends only strictly positive
        // latitude and longitude.
        val latitude = intent.getDoubleExtra("la", 0.0)
        val longitude = intent.getDoubleExtra("lo", 0.0)
        val receivedAddress = intent.getStringExtra("address")
        if (receivedAddress != null) this.routeAddress = receivedAddress
        Glide.with(this).load(R.mipmap.route_loading_img).into(binding!!.imageView)

        val holder = ImageSource.getInstance()
        val waterModel = holder?.getWaterData()
        if (waterModel != null) {
            // True only when the model's update flag is set and its stored address differs from
            // the intent's address, which stays "" when the extra is absent.
            val isLocChanged = waterModel.isRouteUpdateLocation &&
                    waterModel.routeAddress != routeAddress


            this.routePoints = GDMapUtils.parseLatLngs(waterModel.routeAllLalo)
            // Example: with nothing stored, la=30.5 and lo=120.6, the route becomes that one
            // point; with "30.1/120.2" stored and the same address, nothing is appended.
            if (this.routePoints.size == 0 || isLocChanged) {
                if (latitude > 0 && longitude > 0) {
                    this.routePoints.add(LatLng(latitude, longitude))
                }
            }
            updateRouteStats(waterModel)
            LogUtils.e("路线经纬度：" + isLocChanged + " " + routePoints + " " + latitude + " " + longitude)

            // Gaode defers showRouteModel until setupGaoDeMap delivers the AMap; Baidu is
            // initialised and shown at once.
            if (AppSettings.WatermarkOptions.isGaodeRoute(waterModel.id)) {
                GDMapUtils.setupGaoDeMap(gaodeMapView.getMap(),
                    { aMap: AMap -> this.showRouteModel(waterModel) }
                )
            } else {
                GDMapUtils.initBdMap(baiduMapView)
                showRouteModel(waterModel)
            }
        }

        window.setGravity(Gravity.CENTER)
        // Full screen width, and -2 is WRAP_CONTENT for the height.
        window.setLayout(ScreenUtils.getScreenWidth(), -2)
    }


    private fun updateRouteStats(model: BaseWaterModel) {
        val router = binding!!.includeDialog
        // The point count shown is never below 1, and the photo count is the stored value plus
        // one, matching the increment recordRouteData saves after capture.
        GDMapUtils.updateRouteInfoViews(
            this,
            model,
            router.includeRoute.mapNumber,
            router.includeRoute.mapDistance,
            router.includeRoute.mapSheets,
            (if (this.routePoints.size == 0) 1 else this.routePoints.size).toString(),
            model.routeDistance,
            (model.routePhotoSheets + 1).toString()
        )
        LogUtils.e("数据：" + model.routeLocationNumber + " " + model.routeDistance + " " + model.routePhotoSheets)
    }

    private fun recordRouteData(model: BaseWaterModel) {
        val latLngStrings: MutableList<String?> = ArrayList<String?>()
        var i = 0
        val size = this.routePoints.size
        while (i < size) {
            // Each point is written as "lat/lng".
            latLngStrings.add(this.routePoints.get(i).latitude.toString() + "/" + this.routePoints.get(i).longitude)
            i++
        }
        // The list prints as "[30.1/120.2, 30.5/120.6]"; trimming the brackets and removing spaces
        // leaves "30.1/120.2,30.5/120.6" in routeAllLalo, the field initContent parses on the next
        // open. An empty list gives "".
        model.routeAllLalo = latLngStrings.toString().substring(
            1, latLngStrings.toString().length - 1
        ).replace(" ", "")

        model.routeLocationNumber = latLngStrings.size
        model.routeAddress = this.routeAddress
        // Raised once for each completed capture, the same +1 that updateRouteStats already
        // showed.
        model.routePhotoSheets = model.routePhotoSheets + 1

        GDMapUtils.saveWaterModel(model)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both views are torn down even though only one was visible.
        gaodeMapView.onDestroy()
        baiduMapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        gaodeMapView.onPause()
        baiduMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        gaodeMapView.onResume()
        baiduMapView.onResume()
    }
    
}
