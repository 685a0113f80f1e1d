/*
 * Binds the watermark card layout for a Water_75_Model, choosing the model the same way as
 * WaterModel51Card but under key "75". The constructor scales icons and margins by the model's
 * size factor and paints a rounded, translucent background from the theme colour. It then fills
 * the title, the date and four info rows. Each info row is a text view inside its own
 * LinearLayout, and one model flag shows or hides both, so a hidden row also drops its 4 × size
 * top margin.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_75_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

/**
 * Only silences the lint warning about building setText text by concatenation; it has no run-time
 * effect.
 */
@SuppressLint("SetTextI18n")
class WaterModel75Card {

    var model: BaseWaterModel?
    constructor(model: Any?, cardView: View, setMyWeekFalse: Boolean) {

        // Use the given model, else the saved settings, else a fresh default model
        var model = if (model == null) {
            val resultStr = ConfigStore.getInstance().getString("75")
            if (resultStr != null) {
                val myModel = Gson().fromJson(resultStr, Water_75_Model::class.java)
                myModel
            } else {
                val new75Model = Water_75_Model()
                new75Model.init()
                new75Model
            }
        } else {
            // A non-null argument must already be a Water_75_Model or this cast throws
            // ClassCastException.
            model as Water_75_Model
        }
        val watermarkUtils = WatermarkUtils
        watermarkUtils.prepareView(cardView)
        this.model = model
        // isMyWeek is cleared before the date text is built, so a true argument makes the date
        // show without the week formatting.
        if (setMyWeekFalse && model != null){
            model.isMyWeek = false
        }
        val titleTextView: TextView = cardView.findViewById(R.id.item_75_title)
        val dateTextView: TextView = cardView.findViewById(R.id.item_75_time)
        val addressTextView: TextView = cardView.findViewById(R.id.item_75_address)
        val addressImageView: ImageView = cardView.findViewById(R.id.item_75_address_img)
        val locationTextView: TextView = cardView.findViewById(R.id.item_75_lalo)
        val locationImageView: ImageView = cardView.findViewById(R.id.item_75_lalo_img)
        val weatherTextView: TextView = cardView.findViewById(R.id.item_75_operator)
        val weatherImageView: ImageView = cardView.findViewById(R.id.item_75_operator_img)
        val remarkTextView: TextView = cardView.findViewById(R.id.item_75_remark)
        val remarkImageView: ImageView = cardView.findViewById(R.id.item_75_remark_img)

        val titleLinearLayout: LinearLayout = cardView.findViewById(R.id.item_75_linear)
        val linearClipLayout: LinearLayout = cardView.findViewById(R.id.linear_75_width)
        val lineImageView: ImageView = cardView.findViewById(R.id.item_75_line)
        val visualImageView: ImageView = cardView.findViewById(R.id.img_75)
        val text1LinearLayout: LinearLayout = cardView.findViewById(R.id.linear_75_bg_1)
        val text2LinearLayout: LinearLayout = cardView.findViewById(R.id.linear_75_bg_2)
        val text3LinearLayout: LinearLayout = cardView.findViewById(R.id.linear_75_bg_3)
        val text4LinearLayout: LinearLayout = cardView.findViewById(R.id.linear_75_bg_4)

        // Only the divider line scales by getWidth(), with a 165 by 4 base; every other size and
        // margin here uses getSize().
        watermarkUtils.setScaledSize(visualImageView, model.getSize(), 24, 24)
        watermarkUtils.setScaledSize(lineImageView, model.getWidth(), 165, 4)


       watermarkUtils.setScaledMargins(visualImageView, model.getSize(), marginLeft = 12f, marginRight = 12f)
       watermarkUtils.setScaledMargins(dateTextView, model.getSize(), marginTop = 3f, marginLeft = 8f)
       watermarkUtils.setScaledMargins(lineImageView, model.getSize(), marginTop = 5f)
       watermarkUtils.setScaledMargins(text1LinearLayout, model.getSize(), marginTop = 4f)
       watermarkUtils.setScaledMargins(text2LinearLayout, model.getSize(), marginTop = 4f)
       watermarkUtils.setScaledMargins(text3LinearLayout, model.getSize(), marginTop = 4f)
       watermarkUtils.setScaledMargins(text4LinearLayout, model.getSize(), marginTop = 4f)

       watermarkUtils.setScaledMargins(addressTextView, model.getSize(), marginLeft = 5f)
       watermarkUtils.setScaledMargins(locationTextView, model.getSize(), marginLeft = 5f)
       watermarkUtils.setScaledMargins(weatherTextView, model.getSize(), marginLeft = 5f)
       watermarkUtils.setScaledMargins(remarkTextView, model.getSize(), marginLeft = 5f)

        var size = model.getSize()
        val arrayOfViews = arrayOf(addressImageView, locationImageView, weatherImageView,remarkImageView)
            // The spread operator passes the array as the vararg, giving all four row icons the
            // same 12 by 12 base.
            watermarkUtils.setScaledSizes(size,12f,12f,*arrayOfViews)




        // Theme color with "D9" alpha inserted after the '#'
        var themeColor = StringBuffer(model.getThemeColor());
        // For "#RRGGBB" the insert at index 1 gives "#D9RRGGBB", the #AARRGGBB form with alpha
        // 0xD9 = 217 of 255, about 85% opaque. The theme colour must therefore be a six-digit
        // colour starting with '#'; an eight-digit value would end up with ten digits.
        themeColor.insert(1, "D9")
        linearClipLayout.setBackground(
            watermarkUtils.createRoundedBackground(
                themeColor.toString(),
                bottomRightRadius = 5f, bottomLeftRadius = 5f
            )
        )
        // The transparency goes on the background just set.
        watermarkUtils.setBackgroundAlpha(model.getBgTransparency(), linearClipLayout, lineImageView)


        val imageView: OutLineView = cardView.findViewById(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model)

        titleTextView.setText(model.getTitle())
        titleLinearLayout.setVisibility(if (model.getIscTitle()) View.VISIBLE else View.GONE)
        // The zero term cancels, leaving 14 × size sp; size 1.5 gives 21 sp.
        titleTextView.setTextSize((14.0f + 0f * (model.getSize() - 1)) * model.getSize())
        // The check is an exact string match, so only "#FFFFFF" is swapped for the fixed blue,
        // while "#ffffff" or any other colour is parsed as given. Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        titleTextView.setTextColor(Color.parseColor(if (model.getTextColor() == "#FFFFFF") "#3E9CFE" else model.getTextColor()))
        WatermarkUtils2.setShadowWithColor(1f, 1f, 1f, "#999999", titleTextView)

        dateTextView.setText(if (model.isMyWeek) DataUtils.formatDateWithWeek(model.getDate(), model.myWeek) else model.getDate())
        dateTextView.setVisibility(if (model.iscDate()) View.VISIBLE else View.GONE)
        dateTextView.setTextSize((14.0f + 0f * (model.getSize() - 1)) * model.getSize())
        // White date text becomes "#CCFFFFFF", which is white at alpha 0xCC = 204 of 255.
        dateTextView.setTextColor(Color.parseColor(if (model.getTextColor() == "#FFFFFF") "#CCFFFFFF" else model.getTextColor()))

        addressTextView.setText(model.getAddress())
        addressTextView.setVisibility(if (model.iscAddress()) View.VISIBLE else View.GONE)
        // The row container follows the same flag as its text, so a hidden row leaves no gap in
        // the column.
        text1LinearLayout.setVisibility(if (model.iscAddress()) View.VISIBLE else View.GONE)
        locationTextView.setText(DataUtils.formatLoLa(model.getLoLa()));
        locationTextView.setVisibility(if (model.isCLoLa) View.VISIBLE else View.GONE)
        text2LinearLayout.setVisibility(if (model.isCLoLa) View.VISIBLE else View.GONE)

        weatherTextView.setText(model.getOperator())
        weatherTextView.setVisibility(if (model.getIscOperator()) View.VISIBLE else View.GONE)
        text3LinearLayout.setVisibility(if (model.getIscOperator()) View.VISIBLE else View.GONE)

        remarkTextView.setText(model.getRemark())
        remarkTextView.setVisibility(if (model.getIscRemark()) View.VISIBLE else View.GONE)
        text4LinearLayout.setVisibility(if (model.getIscRemark()) View.VISIBLE else View.GONE)

        // The font is applied before colour and size styling. Location text is sized 13 × size,
        // while the other rows use 12 × size: 19.5 and 18 at size 1.5.
        WatermarkUtils2.applyFont(13, addressTextView, weatherTextView, remarkTextView, locationTextView, dateTextView);
        WatermarkUtils2.styleTextColorSize(13*model.getSize(),model.getTextColor(), locationTextView)
        WatermarkUtils2.styleTextColorSize(12*model.getSize(),model.getTextColor(), addressTextView, weatherTextView, remarkTextView)

        // As in the 51 card, both flags are reset only after every view has been bound.
        MyApplication.isLocationReady = false;
        model.setWatermark(false)

    }

}
