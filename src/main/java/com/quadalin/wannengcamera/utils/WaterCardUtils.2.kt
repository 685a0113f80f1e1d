package com.quadalin.wannengcamera.utils

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bigkoo.pickerview.g.c_2
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.g1
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.dialog.ChooseTimeDialog
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.http.model.WeatherInfo
import com.utils.toolbox.baseUi.BaseActivity
import java.util.Date
import kotlin.jvm.internal.Ref

class WaterCardUtils {
  companion object ItemClickHandler {
    private fun showTimeChooser(
      mActivity: BaseActivity<*>,
      data: BaseWaterModel,
      mWaterModel: Water_Level_Model,
      markId: String,
      callback: (markId: Int, waterLevel: String, isWeatherStyle: Boolean, weatherMarkInt: Int, resultText: String) -> Unit
    ) {
      ChooseTimeDialog(
        ChooseTimeListener(data, mActivity, mWaterModel, markId, callback)
      ).show(mActivity.supportFragmentManager, "ChooseTime")
    }

    /**
     * 时间选择器自定义布局初始化
     */
    private fun initTimePickerView(
      projectTitle: Ref.ObjectRef<TextView?>,
      projectHint: Ref.ObjectRef<TextView?>,
      title: String,
      timeView: Ref.ObjectRef<c_2?>,
      view: View
    ) {
      // An empty listener makes the layout clickable, so taps on it are not passed to the views
      // behind.
      view.setOnClickListener { }
      projectTitle.element = view.findViewById(R.id.projectTitle)
      projectHint.element = view.findViewById(R.id.projectHint)
      projectTitle.element?.text = title
      TitleUtils.limitText(projectTitle.element, 6)
      view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
        dismissTimePicker(
          timeView,
          it
        )
      }
      view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
        confirmTimePicker(
          timeView,
          it
        )
      }
    }

    private fun dismissTimePicker(timeView: Ref.ObjectRef<c_2?>, view: View) {
      timeView.element?.f()
    }

    /**
     * 确认时间选择并关闭选择器
     */
    private fun confirmTimePicker(
      timeView: Ref.ObjectRef<c_2?>,
      v: View
    ) {
      timeView.element?.H()
      timeView.element?.f()
    }

    private fun showDaysUntil(projectHint: Ref.ObjectRef<TextView?>, date: Date) {
      // Both times are cut to whole days since the epoch before subtracting, so the result counts
      // UTC day boundaries crossed, not full 24-hour spans. For example, now at day 100.9 and the
      // date at day 102.1 gives 102 - 100 = 2.
      val time = date.time / 1000 / 3600 / 24 - System.currentTimeMillis() / 1000 / 3600 / 24
      if (time > 0)
        projectHint.element?.text= "还有${time}天"
      else if (time < 0) {
        projectHint.element?.text= "已经${Math.abs(time)}天"
      } else {
        projectHint.element?.text ="就在今天"
      }
    }

    /**
     * 水印布局滚动到初始位置
     * @param waterLayout 水印布局
     */
    private fun resetScroll(waterLayout: RelativeLayout) {
      waterLayout.scrollTo(0, 0)
    }

    private fun updateWaterLayout(
      model: BaseWaterModel,
      baseInfo: LinearLayout,
      customVideo: LinearLayout,
      customVideoImg: RelativeLayout,
      scanCode: LinearLayout,
      qrCodeBar: RelativeLayout,
      coilBgImg: ImageView,
      trackImg: ImageView,
      customImgs: LinearLayout,
      customQrCodeLl: LinearLayout,
      customQrCodeItem: LinearLayout,
      qrCodeBack: RelativeLayout,
      ivBackItem: ImageView,
      logoImageView: RoundedImageView,
      dp: Float = 1.0f,
      isMapClick: Boolean = false
    ) {
      // This returns early, so the QR-code, map and logo views keep whatever state they had
      // before.
      if (!ShootTimeState.isExtraEnabled(model)) {
        baseInfo.visibility = View.GONE
        customVideo.visibility = View.GONE
        customImgs.visibility = View.GONE
        return
      } else {
        baseInfo.visibility = View.VISIBLE
      }

      val isBaseInfo = WatermarkUtils.isBaseInfo(model.id)
      val isCustomImg = WatermarkUtils.isCustomImg(model.id)

      customVideo.visibility = if (isBaseInfo) View.VISIBLE else View.GONE
      customImgs.visibility = if (isCustomImg) View.VISIBLE else View.GONE

      // qrCodeType 2 shows both code views, 1 shows only this one, and 0 shows only scanCode. Both
      // views also need isQrCode.
      customVideoImg.visibility =
              if ((model.qrCodeType == 1 || model.qrCodeType == 2) && model.isQrCode) View.VISIBLE else View.GONE
      scanCode.visibility =
              if ((model.qrCodeType == 0 || model.qrCodeType == 2) && model.isQrCode) View.VISIBLE else View.GONE

      qrCodeBar.visibility = if (model.isNewMap) View.VISIBLE else View.GONE
      customQrCodeLl.visibility = if (model.isQrCode) View.VISIBLE else View.GONE
      qrCodeBack.visibility = if (model.isMap) View.VISIBLE else View.GONE

      // The rotation below is applied even when no user info is stored.
      if (isBaseInfo && model.isNewMap) {
        val storage = MyApplication.getInstance().getStorage()
        val dto = storage.userInfoDto()
        if (dto != null) {
          coilBgImg.setVisibility(if (dto.mapAzimuth) View.VISIBLE else View.GONE)
          // The track bitmap is only replaced on a map click. Otherwise the previous image stays.
          if (isMapClick) {
            trackImg.setImageBitmap(BitmapUtils.base64ToBitmap(dto.mapBase64))
          }
        }
        coilBgImg.rotation = WatermarkUtils.directionToRotation(model.getChooseFw())
      }

      if (isCustomImg) {
        val logoCorner = g1.b(2 * dp).toFloat()
        val transparency =
                (if (WatermarkUtils.isTitleTransparency()) model.titleTransparency else model.bgTransparency).toInt()
        val alphaList = DataUtils.getAlphaList()
        // The three alphas are read at offsets -10, -35 and +10 from the transparency, and each
        // index passes through clampIndex first. For example, 50 reads indices 40, 15 and 60.
        var firstAlpha = alphaList[clampIndex(transparency - 10)]
        var secondAlpha = alphaList[clampIndex(transparency - 35)]
        var thirdAlpha = alphaList[clampIndex(transparency + 10)]
        // 透明度为100时全部不透明
        if (transparency == 100) {
          thirdAlpha = "FF"
          firstAlpha = "FF"
          secondAlpha = "FF"
        }

        // Each size is scaled by dp before conversion, so 7 * dp sets the logo corners and the top
        // padding.
        val topBottom = g1.b(1 * dp)
        val leftRight = g1.b(7 * dp)
        val increasedLeftRight = g1.b(20 * dp)
        val customImgPadding = g1.b(62 * dp)

        // The colour string is #AARRGGBB: the alpha hex pair goes before white.
        customQrCodeLl.background = WatermarkUtils.getCustomBgDrawable(
          "#" + firstAlpha + "FFFFFF",
          dp
        )
        customQrCodeItem.background = WatermarkUtils.getCustomItemDrawable(
          "#" + secondAlpha + "FFFFFF",
          dp,
          true
        )

        qrCodeBack.background = WatermarkUtils.getMapBgDrawable(dp)

        ivBackItem.background = WatermarkUtils.getCornerDrawable(
          "#" + thirdAlpha + "FFFFFF",
          0.0f,
          0.0f,
          logoCorner,
          logoCorner
        )
        ivBackItem.setPadding(0,leftRight,0,topBottom)
        if(MyApplication.getInstance().isCheckingUpdate){
          FontProvider.setSize(ivBackItem,customImgPadding,increasedLeftRight)
        }
        // With no logo bitmap, the view keeps its earlier image and corners.
        MyApplication.logoBitmap?.let {
          logoImageView.setImageBitmap(it)
          logoImageView.setCornerRadius(
            leftRight.toFloat(),
            leftRight.toFloat(),
            leftRight.toFloat(),
            leftRight.toFloat()
          )
        }
      }


    }


    /**
     * 根据地址查询天气
     * @param callback 查询到数据后的回调
     */
    private fun queryWeatherByCity(callback: (weatherInfo: WeatherInfo) -> Unit) {
      val currCity = MyApplication.getInstance().tencentLocation?.city ?: ""
      // With no city known, the user is only shown a toast and the callback is never called.
      if (currCity.isEmpty()) {
        ToastUtils.showShort("请先确定地区")
        return
      }
      StoragePaths.fetchWeather(currCity, WeatherInfoCallbackAdapter(callback))
    }

    /**
     * 显示天气内容
     * @param data 水印数据
     * @param weather 天气内容
     * @param tv1 天气内容显示
     * @param tv2 天气标题显示
     */
    fun bindWeatherText(
      data: BaseWaterModel,
      weather: String,
      tv1: TextView,
      tv2: TextView
    ) {
      val varied = data.isWeatherStyle && data.weatherStyle.isNotEmpty()
      val limit = weather.isNotEmpty() && weather.contains(" ")

      // The text before the first space is kept only for a varied style. For example, "晴 25℃"
      // shows "晴".
      val displayTitle =
        if (varied && limit)
          weather.substring(0, weather.indexOf(" "))
        else
          weather

      tv1.text = displayTitle
      tv2.visibility = if (data.isWeatherStyle==true) View.VISIBLE else View.GONE

      setTitleText(data,
        tv2,
        "天　气")
    }

    /**
     * 添加天气布局监听
     * @param weatherLL 天气布局
     * @param scrollView 需要监听的ScrollView
     */
    fun addScrollLayoutListener(weatherLL: LinearLayout, scrollView: ScrollView) {
      // Each call registers another listener, and none is removed here.
      weatherLL.viewTreeObserver.addOnGlobalLayoutListener(
        LayoutSizeListener(
          weatherLL,
          scrollView
        )
      )
    }
  }
}
