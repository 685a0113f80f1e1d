/*
 * Fills the watermark-108 layout from a Water_108_Model, which is the passed obj, or else the
 * model parsed as JSON from the "108" config entry, or else a new default built with init(). All
 * the work runs once in the constructor. It looks up the child views and scales their sizes,
 * spacing and margins by the model's size factor. It then picks the frame bitmap or a default
 * icon, splits the time across four digit views, and fills the date, week, weather with altitude,
 * coordinates and address before styling the text. The model it settles on is kept in model, and
 * the constructor ends by clearing MyApplication.isLocationReady and calling setWatermark(false)
 * on that model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_108_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.StrokeTextView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Watermark108Binder(
   obj: Any?,
   view: View
) {
   var model: BaseWaterModel? = null

   init {
      // A non-null obj must already be a Water_108_Model, because the cast below covers the whole
      // expression; the config lookup only runs when obj is null.
      val water = (obj ?: ConfigStore.getInstance().getString("108").let {
         if (it != null) {
            Gson().fromJson(it, Water_108_Model::class.java)
         } else {
            Water_108_Model().apply { init() }
         }
      }) as Water_108_Model

      WatermarkUtils.prepareView(view)

      model = water

      val water108time1: StrokeTextView = view.findViewById(R.id.water_108_time1)
      val water108time2: StrokeTextView = view.findViewById(R.id.water_108_time2)
      val water108time3: StrokeTextView = view.findViewById(R.id.water_108_time3)
      val water108time4: StrokeTextView = view.findViewById(R.id.water_108_time4)
      val water108Date: StrokeTextView = view.findViewById(R.id.water_108_date)
      val water108Week: TextView = view.findViewById(R.id.water_108_week)
      val water108Weather: TextView = view.findViewById(R.id.water_108_weather)
      val water108LoLa: TextView = view.findViewById(R.id.water_108_lola)
      val water108Address: TextView = view.findViewById(R.id.water_108_address)
      val linearCode: LinearLayout = view.findViewById(R.id.linear_code)
      val water108Default: ImageView = view.findViewById(R.id.water_108_default)
      val water108Qrcode: ImageView = view.findViewById(R.id.water_108_qrcode)
      val viewTime: View = view.findViewById(R.id.view_108)
      val sunny108: ImageView = view.findViewById(R.id.img_108_1)
      val rain108: ImageView = view.findViewById(R.id.img_108_2)

      // The four digit views get identical size arguments so the split time stays uniform.
      WatermarkUtils.setViewSize(water108time1, water.getSize(), 26, 34)
      WatermarkUtils.setViewSize(water108time2, water.getSize(), 26, 34)
      WatermarkUtils.setViewSize(water108time3, water.getSize(), 26, 34)
      WatermarkUtils.setViewSize(water108time4, water.getSize(), 26, 34)
      WatermarkUtils.setViewSize(sunny108, water.getSize(), 82, 82)
      WatermarkUtils.setViewSize(water108Default, water.getSize(), 66, 66)
      WatermarkUtils.setViewSize(water108Qrcode, water.getSize(), 58, 58)
      WatermarkUtils.setViewSize(rain108, water.getSize(), 6, 16)

      WatermarkUtils.resizeView(viewTime, water.getSize(), 3)
      WatermarkUtils.setViewSpacing(viewTime, water.getSize(), top = 3f, right = 5f, bottom = 5f)
      WatermarkUtils.setViewSpacing(water108Weather, water.getSize(), left = 7f)
      WatermarkUtils.setViewSpacing(water108Address, water.getSize(), left = -3f, bottom = 15f)
      WatermarkUtils.setViewSpacing(rain108, water.getSize(), bottom = 1.5f)

      // Margins are size-factor multiples in dp: at size 1.5 the QR image gets 18dp on each side
      // and the default icon gets 12dp, and setViewMargins converts them to pixels.
      val marginPadding = 12 * water.getSize()
      setViewMargins(water108Qrcode, marginPadding)
      val marginPadding3 = 8 * water.getSize()
      setViewMargins(water108Default, marginPadding3)

      // Exactly one of the default icon and the bitmap image is shown, depending on whether
      // MyApplication.frameBitmap is null, while linear_code hides both when
      // getIscRightBottomPath() is false.
      linearCode.visibility = if (water.getIscRightBottomPath()) View.VISIBLE else View.GONE
      water108Default.visibility = if (MyApplication.frameBitmap == null) View.VISIBLE else View.GONE
      water108Qrcode.visibility = if (MyApplication.frameBitmap != null) View.VISIBLE else View.GONE

      // Reading frameBitmap into a local lets the null check and setImageBitmap see the same
      // value.
      val bitmap = MyApplication.frameBitmap
      if (bitmap != null) {
         water108Qrcode.setImageBitmap(bitmap)
      }

      // The time "HH:mm" is split into four single-digit views, skipping the colon
      val timeSize = water.getSize() * 25f
      // The guard requires at least five characters, so "09:35" fills the digits 0, 9, 3 and 5. A
      // shorter time leaves the digit views with the text they already had.
      if (water.getTime().length > 4) {
         water108time1.text = water.getTime().subSequence(0, 1)
         water108time2.text = water.getTime().subSequence(1, 2)
         water108time3.text = water.getTime().subSequence(3, 4)
         water108time4.text = water.getTime().subSequence(4, 5)
         // Each StrokeTextView gets the same size through both setters; timeSize is 25 times the
         // size factor, for example 37.5 at 1.5.
         water108time1.setInnerTextSize(timeSize)
         water108time1.setTextSize(timeSize)
         water108time2.setInnerTextSize(timeSize)
         water108time2.setTextSize(timeSize)
         water108time3.setInnerTextSize(timeSize)
         water108time3.setTextSize(timeSize)
         water108time4.setInnerTextSize(timeSize)
         water108time4.setTextSize(timeSize)
      }

      val sizeDate = water.getSize() * 18.5F
      water108Date.text = water.getDate()
      water108Date.setInnerTextSize(sizeDate)
      water108Date.setTextSize(sizeDate)
      // The user's own week text replaces the computed weekday whenever isMyWeek is set.
      water108Week.text = if (water.isMyWeek) water.myWeek else water.getWeek()

      val h = DataUtils.normalizeText(water.altitude).toDouble()
      val weatherTxt = DataUtils.normalizeText(water.weather)
      val formattedAltitude = WatermarkUtils.formatDecimal(h, 1)
      water108Weather.text = "$weatherTxt ${formattedAltitude}米"

      var loLa = DataUtils.normalizeText(water.loLa)
      // With loLaIndex 1 every degree sign is removed from the coordinate text. Other index values
      // leave the text as normalized.
      if (water.loLaIndex == 1) {
         loLa = loLa.replace("°", "", false)
      }
      water108LoLa.text = "经纬度：$loLa"
      // The full-width space pads this label to four characters so it lines up with the coordinate
      // label above.
      water108Address.text = "地　址：" + water.getAddress()

      // The week is styled at 14 times the size factor, while weather, coordinates and address use
      // 12.
      val sizeTime = water.getSize() * 14f
      WatermarkUtils2.styleTextColorSize(sizeTime, water.getTextColor(), water108Week)
      val sizeTime2 = water.getSize() * 12f
      WatermarkUtils2.styleTextColorSize(
         sizeTime2,
         water.getTextColor(),
         water108Weather,
         water108LoLa,
         water108Address
      )
      WatermarkUtils2.applyShadowLarge(water108Week, water108Weather, water108LoLa, water108Address)
      WatermarkUtils2.applyFont(
         22,
         water108Week,
         water108Weather,
         water108LoLa,
         water108Address
      )

      MyApplication.isLocationReady = false
      water.setWatermark(false)
   }

   /**
    * The view's layoutParams must be FrameLayout.LayoutParams or the cast throws. The dp value
    * becomes one pixel margin on all four sides, and assigning layoutParams back applies the
    * change.
    */
   private fun setViewMargins(viewMargins: View, marginPadding: Float) {
      val layoutParams = viewMargins.layoutParams as FrameLayout.LayoutParams
      val margin = SizeUtils.dp2px(marginPadding)
      layoutParams.topMargin = margin
      layoutParams.bottomMargin = margin
      layoutParams.leftMargin = margin
      layoutParams.rightMargin = margin
      viewMargins.layoutParams = layoutParams
   }

}
