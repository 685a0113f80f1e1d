/*
 * Lets the user set up the map watermark: its scale, whether a heading indicator is drawn,
 * standard or satellite style, and a location picked on a separate map screen. On creation the
 * stored MapSettingDto, or defaults when none exists, fills the fields and views. Then the
 * listeners, the result launcher and the azimuth sensor are set up. Size changes flow from the
 * seekbar listener into mapSize and the preview scaling, while coordinates and the map image
 * arrive through the launcher. Saving writes the fields back to storage, passes the decoded map
 * image to ImageDispatcher and closes the screen.
 */
package com.quadalin.wannengcamera.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.bridge.ImageDispatcher
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.databinding.ActivityMapSettingBinding
import com.quadalin.wannengcamera.info.MapSettingDto
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.utils.AppSettings
import com.quadalin.wannengcamera.utils.BitmapUtils
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.ImageSource
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.utils.toolbox.baseUi.BaseActivity

class MapSettingActivity : BaseActivity<ActivityMapSettingBinding>() {
    /**
     * Both are filled in only by the azimuth sensor callback, and are kept so onDestroy can
     * unregister the listener.
     */
    private var sensorListener: SensorEventListener? = null
    private var sensorManager: SensorManager? = null
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * These start from the stored location, or 0.0 when nothing is stored, and are replaced when
     * a location comes back from the map screen.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Slider position kept in 0..100 by the minus, plus and reset buttons. initData derives it as
     * mapSize * 50, so a stored scale of 1.5 restores to 75.
     */
    private var seekbarProgress: Int = 50
    /**
     * Scale applied to the map views and saved. The seekbar listener sets it to progress / 100, so
     * a progress of 150 gives 1.5.
     */
    private var mapSize: Float = 1.0f
    /**
     * Base64 of the map image. While it is empty, nothing is decoded on load or save.
     */
    private var mapBase64: String = ""


    override fun initContent(savedInstanceState: Bundle?) {
        setupWindow(false)

        // The listeners are attached only after initData, so restoring stored values does not go
        // through them. mapSize is set from the stored value there.
        initData()
        initListeners()
        initLauncher()
        initSensor()
        binding.includeTitle.rightTitle.text = "地图设置"
        WatermarkUtils.setTopMarginByStatusBar(
            this,
            binding.includeTitle.tLayout,
            false
        )
        WatermarkUtils.setDrawableLeft(
            this,
            binding.includeTitle.rightBack,
            R.drawable.ic_back_black)

        // This runs after initData has already applied the stored progress value.
        binding.mapSeekbarSize.setRange(200, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is only set once the sensor callback has fired, so if it never fired this
        // screen holds nothing to unregister.
        if (sensorManager != null) {
            sensorManager!!.unregisterListener(sensorListener)
        }
    }

    // Rotates the direction indicator on the map preview with the device heading
    private fun initSensor() {
        // Each callback stores the manager and listener for onDestroy, and turns the heading deg
        // into the indicator's rotation through AppSettings.parseFwValue.
        ShootTimeState.registerAzimuthSensor(this) { sensorManager0, sensorEventListener, deg ->
            sensorManager = sensorManager0
            sensorListener = sensorEventListener
            binding.includeSetting.mapLight.rotation =
                AppSettings.parseFwValue(deg).toFloat()
            LogUtils.e("旋转的角度：$deg")
        }
    }

    private fun initData() {
        var isShowQrCodeImg1 = false
        var isShowQrCodeImg2 = false

        // The first QR layout shows for qrCodeType 1 or 2 and the second for 0 or 2, both only
        // when isQrCode() is true. With type 2 both appear, and with no intent both stay hidden.
        if (intent != null) {
            val waterModel = intent.getSerializableExtra("water_data_type") as BaseWaterModel
            isShowQrCodeImg1 =
                (waterModel.qrCodeType == 1 || waterModel.qrCodeType == 2)
                        && waterModel.isQrCode()
            isShowQrCodeImg2 =
                (waterModel.qrCodeType == 0 || waterModel.qrCodeType == 2)
                        && waterModel.isQrCode()
        }
        binding.includeSetting.rlSetting1.visibility = if (isShowQrCodeImg1) View.VISIBLE else View.GONE
        binding.includeSetting.liSetting2.visibility = if (isShowQrCodeImg2) View.VISIBLE else View.GONE

        // Without a stored setting the defaults stay: progress 50, scale 1.0, coordinates 0.0,
        // azimuth indicator shown and mapType 0.
        val mapSettingDto = MyApplication.instance.storage.getMapSetting()
        var azimuth = true
        var mapType = 0
        if (mapSettingDto != null) {
            // Slider position comes from the stored scale, e.g. 1.0 * 50 = 50 and 0.4 * 50 = 20.
            seekbarProgress = (mapSettingDto.mapSize * 50).toInt()
            mapSize = mapSettingDto.mapSize
            latitude = mapSettingDto.mapLa
            longitude = mapSettingDto.mapLo
            azimuth = mapSettingDto.mapAzimuth
            mapType = mapSettingDto.mapType
            mapBase64 = mapSettingDto.mapBase64
            if (!TextUtils.isEmpty(mapSettingDto.mapBase64)) {
                val bitmap = BitmapUtils.decodeBase64(mapSettingDto.mapBase64)
                binding.includeSetting.mapImg.setImageBitmap(bitmap)
            }
        }
        binding.mapSeekbarSize.setProgressValue(seekbarProgress)
        binding.azimuthCb.isChecked = azimuth
        binding.includeSetting.mapLight.visibility = if (azimuth) View.VISIBLE else View.GONE
        // mapType 0 checks standard and 1 checks satellite. Any other value leaves both boxes
        // unchecked.
        binding.standardCb.isChecked = mapType == 0
        binding.satelliteCb.isChecked = mapType == 1
        // map_logo is used only for mapType 0, and map_logo1 for every other type.
        val mapLogoId = if (mapType == 0) R.mipmap.map_logo else R.mipmap.map_logo1
        binding.includeSetting.mapLogo.setImageResource(mapLogoId)
        LogUtils.e("默认大小：$seekbarProgress")

        // The watermark preview comes from the shared ImageSource. A null instance or image leaves
        // the view empty.
        val rightWaterPreviewBitmap: Bitmap? =
            ImageSource.getInstance()?.waterImage
        binding.mapSettingImg.setImageBitmap(rightWaterPreviewBitmap)

    }


    // Receives the coordinates picked on the map screen
    private fun initLauncher() {
        // Only a RESULT_OK result changes state. The la and lo extras are parsed from decimal
        // strings, and the map image is read from AppConfig.GD_BASE64 rather than from the result
        // intent, then shown in the preview.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                latitude = result.data?.getStringExtra("la")!!.toDouble()
                longitude = result.data?.getStringExtra("lo")!!.toDouble()
                mapBase64 = AppConfig.GD_BASE64
                if (!TextUtils.isEmpty(mapBase64)) {
                    val bitmap = BitmapUtils.decodeBase64(mapBase64)
                    binding.includeSetting.mapImg.setImageBitmap(bitmap)
                }
            }
            LogUtils.e("initLauncher：$latitude > $longitude")
        }
    }

    private fun initListeners() {
        binding.includeTitle.rightBack.setOnClickListener { onBackClick(it) }
        binding.includeTitle.rightSave.setOnClickListener { onSaveClick(it) }
        binding.map1SettingMinus.setOnClickListener { onMinusClick(it) }
        binding.map1SettingAdd.setOnClickListener { onAddClick(it) }
        binding.mapReset.setOnClickListener { onResetClick(it) }
        // Each change recomputes mapSize as progress / 100 and rescales the preview views. It also
        // records the seekbar's own progressValue, so the minus, plus and reset buttons step from
        // the current position.
        binding.mapSeekbarSize.setOnProgressListener { progress ->
            mapSize = progress / 100f
            seekbarProgress = binding.mapSeekbarSize.progressValue
            LogUtils.e("大小：$mapSize  》 $seekbarProgress")
            WaterCardUtils.instance.scaleMapViews(
                binding.includeSetting,
                mapSize
            )
        }
        binding.mapLola.setOnClickListener { onLolaClick(it) }
        binding.azimuthCb.setOnCheckedChangeListener { buttonView, isChecked -> onAzimuthChecked(buttonView, isChecked) }
        binding.standardCb.setOnCheckedChangeListener { buttonView, isChecked -> onStandardChecked(buttonView, isChecked) }
        binding.satelliteCb.setOnCheckedChangeListener { buttonView, isChecked -> onSatelliteChecked(buttonView, isChecked) }
    }

    /**
     * Keeps the two style boxes exclusive by setting the other box to the opposite state. That
     * fires the other box's listener, which writes the same states back. CompoundButton ignores a
     * setChecked that does not change the state, so the chain stops after one round. Unchecking
     * standard therefore checks satellite.
     */
    private fun onStandardChecked(buttonView: CompoundButton, isChecked: Boolean) {
        binding.standardCb.isChecked = isChecked
        binding. satelliteCb.isChecked = !isChecked
    }

    private fun onSatelliteChecked(buttonView: CompoundButton, isChecked: Boolean) {
        binding. standardCb.isChecked = !isChecked
        binding. satelliteCb.isChecked = isChecked
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onSaveClick(v: View) {
        saveSettings()
    }

    private fun onMinusClick(v: View) {
        // Steps one unit down, clamped at 0 (0 stays 0), and moves the slider to the new value.
        seekbarProgress--
        if (seekbarProgress < 0) {
            seekbarProgress = 0
        }
        binding.mapSeekbarSize.setProgressValue(seekbarProgress)
    }

    private fun onAddClick(v: View) {
        // Steps one unit up, clamped at 100.
        seekbarProgress++
        if (seekbarProgress > 100) {
            seekbarProgress = 100
        }
        binding.mapSeekbarSize.setProgressValue(seekbarProgress)
    }

    private fun onResetClick(v: View) {
        // Returns to 50, the same position a stored scale of 1.0 restores to.
        seekbarProgress = 50
        binding.mapSeekbarSize.setProgressValue(seekbarProgress)
    }

    private fun onLolaClick(v: View) {
        val intent = Intent(this, GD3DMapActivity::class.java)
        // Passes whether the standard style is selected. The picked location comes back through
        // the launcher set up in initLauncher.
        intent.putExtra("MAP_SHOW_TYPE", binding.standardCb.isChecked)
        launcher.launch(intent)
    }

    private fun onAzimuthChecked(buttonView: CompoundButton, isChecked: Boolean) {
        binding.includeSetting.mapLight.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new MapSettingDto from the fields and the current check boxes, with mapType 0 for
     * standard and 1 otherwise. The decoded map image is handed to ImageDispatcher before the
     * setting is stored, and the screen closes after saving.
     */
    private fun saveSettings() {
        val mapSettingDto = MapSettingDto()
        mapSettingDto.mapSize = mapSize
        mapSettingDto.mapAzimuth = binding.azimuthCb.isChecked
        mapSettingDto.mapType = if (binding.standardCb.isChecked) 0 else 1
        mapSettingDto.mapBase64 = mapBase64
        mapSettingDto.mapLa = latitude
        mapSettingDto.mapLo = longitude
        if (!TextUtils.isEmpty(mapBase64)) {
            ImageDispatcher.notifyBitmap(BitmapUtils.decodeBase64(mapBase64))
        }
        MyApplication.instance.storage.saveMapSetting(mapSettingDto)
        finish()
        LogUtils.e("保存的参数：$mapSettingDto")
    }



}
