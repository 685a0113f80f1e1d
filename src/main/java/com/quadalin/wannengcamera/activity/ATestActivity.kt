/*
 * Shows a map with buttons that step a base zoom level and a text scale, plus a capture that
 * previews a map screenshot. Every change to either value goes through updateZoom, which combines
 * them into one clamped zoom at the stored center. initContent must run before any handler because
 * it sets the lateinit map view and center.
 */
package com.quadalin.wannengcamera.activity

import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.quadalin.wannengcamera.databinding.ActivityAtestBinding
import com.quadalin.wannengcamera.utils.GDMapUtils
import com.utils.toolbox.baseUi.BaseActivity

class ATestActivity : BaseActivity<ActivityAtestBinding>() {

    private lateinit var mMapView: MapView
    private lateinit var centerLatLng: LatLng

    private var zoomLevel = 16f
    private var textScale = 1f

    override fun initContent(savedInstanceState: Bundle?) {
        mMapView = binding.mapView
        // The map view's onCreate, onPause, onResume and onDestroy are each forwarded from the
        // matching activity callback.
        mMapView.onCreate(savedInstanceState)
        // Read only once here; every later camera move reuses this center rather than reading the
        // current target again.
        centerLatLng = getAMap().cameraPosition.target
        GDMapUtils.moveCamera(getAMap(), centerLatLng, zoomLevel)
        getAMap().setOnMapLoadedListener { onMapLoaded() }
        binding.btnZoomIn.setOnClickListener(::onZoomIn)
        binding.btnZoomOut.setOnClickListener(::onZoomOut)
        binding.btnCapture.setOnClickListener(::onCapture)
        binding.btnTextSmaller.setOnClickListener(::onTextSmaller)
        binding.btnTextLarger.setOnClickListener(::onTextLarger)
        binding.btnTextReset.setOnClickListener(::onTextReset)
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    private fun getAMap(): AMap {
        return mMapView.map
    }

    // Text scale shifts the effective zoom by two levels per unit
    private fun updateZoom() {
        // For example, zoomLevel 16 with textScale 1.4 gives 16.8, while zoomLevel 20 with
        // textScale 2.0 gives 22, which the clamp cuts back to 20.
        val adjustedZoom = zoomLevel + (textScale - 1f) * 2f
        GDMapUtils.moveCamera(getAMap(), centerLatLng, adjustedZoom.coerceIn(3f, 20f))
    }

    private fun onMapLoaded() {
        updateZoom()
    }

    private fun onZoomIn(v: View) {
        // Each press moves the base level by one, kept within 3 to 20.
        zoomLevel = (zoomLevel + 1f).coerceAtMost(20f)
        // This applies the text-scale offset to the new zoomLevel.
        updateZoom()
    }

    private fun onZoomOut(v: View) {
        zoomLevel = (zoomLevel - 1f).coerceAtLeast(3f)
        updateZoom()
    }

    private fun onCapture(v: View) {
        // A null bitmap leaves the previous preview in place.
        GDMapUtils.takeScreenshot(getAMap()) { bitmap ->
            if (bitmap != null) {
                binding.ivMapPreview.setImageBitmap(bitmap)
            }
        }
    }

    private fun onTextSmaller(v: View) {
        // Steps of 0.2 from 1.0 reach 0.8 and then 0.6, and the next step is clamped to 0.5.
        textScale = (textScale - 0.2f).coerceAtLeast(0.5f)
        updateZoom()
    }

    private fun onTextLarger(v: View) {
        textScale = (textScale + 0.2f).coerceAtMost(2.0f)
        updateZoom()
    }

    private fun onTextReset(v: View) {
        textScale = 1f
        updateZoom()
    }

    fun setTextScale(scale: Float) {
        // Applies the same 0.5 to 2.0 bounds as the buttons.
        textScale = scale.coerceIn(0.5f, 2.0f)
        updateZoom()
    }
}
