/*
 * Binds template 24 or its 24.1 variant, with the custom layout id choosing which model class is
 * loaded from the "24" or "24.1" config entry, built by init(), or used for casting a supplied
 * obj. The constructor applies the mark, sizes and spacing, then sets the visibility and text of
 * time, date, week and address. format is passed to each animated text update, and formal forces
 * the standard weekday. Text size comes from a base of 15 with the mark, 13 without, or 14 for the
 * 24.1 model, times the size factor.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_24_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_24_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Watermark24Binder(
   obj: Any?,
   custom: Int,
   view: View,
   format: Boolean,
   formal: Boolean
) {
   var model: BaseWaterModel? = null

   init {
      // Water_24_1_Model is assigned to a Water_24_Model variable, so every branch yields the base
      // type, and a supplied obj of the wrong class makes the cast throw.
      val water: Water_24_Model = if (obj == null) {
         if (custom == R.layout.watermark_template_24_1) {
            ConfigStore.getInstance().getString("24.1").let { config ->
               if (config != null) {
                  Gson().fromJson(config, Water_24_1_Model::class.java)
               } else {
                  Water_24_1_Model().apply { init() }
               }
            }
         } else {
            ConfigStore.getInstance().getString("24").let { config ->
               if (config != null) {
                  Gson().fromJson(config, Water_24_Model::class.java)
               } else {
                  Water_24_Model().apply { init() }
               }
            }
         }
      } else if (custom == R.layout.watermark_template_24_1) {
         obj as Water_24_1_Model
      } else {
         obj as Water_24_Model
      }

      WatermarkUtils.prepareView(view)

      model = water
      // This change is made on the stored model itself, so later readers of model also see
      // isMyWeek cleared.
      if (formal) {
         water.isMyWeek = false
      }

      val time: TextView = view.findViewById(R.id.time)
      val date: TextView = view.findViewById(R.id.date)
      val week: TextView = view.findViewById(R.id.week)
      val address: TextView = view.findViewById(R.id.address)
      val ic_add: ImageView = view.findViewById(R.id.ic_add)
      val view_24: View = view.findViewById(R.id.view_24)

      WatermarkUtils.applyMark(view, water.getMark(), water.getIscMark(), water.getSize(), true)
      WatermarkUtils.setViewSize(ic_add, water.getSize(), 8, 16)

      WatermarkUtils.resizeView(view_24, water.getSize(), height = 23)
      WatermarkUtils.setViewSpacing(ic_add, water.getSize(), left = 2f, right = 6f, bottom = 7f)

      // view_24 is never visible. Without the mark it is INVISIBLE and still takes its height, 23
      // times the size factor, while with the mark it is GONE and gives up that space.
      view_24.visibility = if (water.getIscMark()) View.GONE else View.INVISIBLE

      if (water.iscTime()) {
         time.visibility = View.VISIBLE
         WatermarkUtils2.setTextAnimated(time, water.getTime(), format)
      } else {
         time.visibility = View.GONE
      }

      var dateText = water.getDate()
      if (water.getIscMark()) {
         // With the mark on, each '-' in the date becomes '.'.
         dateText = dateText.replace("-", ".", false)
      }

      // Custom text takes the week view and hides the date, and it is set directly without
      // animation. The date and week flags only apply in the else branch.
      if (water.getIscCustom()) {
         date.visibility = View.GONE
         week.visibility = View.VISIBLE
         week.text = water.getCustom()
      } else {
         date.visibility = if (water.iscDate()) View.VISIBLE else View.GONE
         WatermarkUtils2.setTextAnimated(date, dateText, format)
         week.visibility = if (water.isWeek()) View.VISIBLE else View.GONE
         WatermarkUtils2.setTextAnimated(week, if (water.isMyWeek) water.myWeek else water.getWeek(), format)
      }

      // The address and its icon share one visibility, but the address text is set even when both
      // are hidden.
      val show24 = if (water.iscAddress()) View.VISIBLE else View.GONE
      address.visibility = show24
      ic_add.visibility = show24
      WatermarkUtils2.setTextAnimated(address, water.getAddress(), format)

      // Example: with the mark on and size 1.2 the date, week and address use 15 × 1.2 = 18, and a
      // 24.1 model overrides this to 14 × 1.2 = 16.8.
      val size = if (water.getIscMark()) 15f else 13f

      if (water.getIscMark()) {
         WatermarkUtils2.setShadowWithColor(2f, 0f, 2f, "#838383", date, week, address,time)
      } else {
         WatermarkUtils2.applyShadowLarge( date, week, address,time)
      }

      // The time uses a fixed 48 times the size factor, whatever the mark setting.
      val sizeTime = water.getSize() * 48f
      WatermarkUtils2.styleTextColorSize(sizeTime, water.getTextColor(), time)

      var tf = size
      if (model is Water_24_1_Model) {
         tf = 14f
         WatermarkUtils2.applyFont(1, date, week, address)
      }

      val sizeDate = tf * water.getSize()
      WatermarkUtils2.styleTextColorSize(sizeDate, water.getTextColor(), date, week, address)

      // These two resets run last, after every view has been bound.
      MyApplication.isLocationReady = false

      water.setWatermark(false)
   }

}
