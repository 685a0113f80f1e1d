/*
 * Binds a watermark card layout from a Water_51_Model, all inside the constructor. It picks the
 * model in this order: the argument, else JSON saved under key "51" and parsed with Gson, else a
 * freshly initialised default. It then looks up the card's child views and scales every image
 * size, margin and text size as a base number times the model's size factor; the margin helpers
 * convert the scaled dp value to pixels with SizeUtils. Date and time strings are split into
 * separate text views, and each section is shown or set GONE according to its model flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_51_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class WaterModel51Card {

    /**
     * Holds the model the card was bound from, assigned in the constructor before any view is
     * sized or filled.
     */
    var model: BaseWaterModel?
    constructor(model: Any?, cardView: View, create: Boolean) {
        // Use the given model, else the saved settings, else a fresh default model
        var model = if (model == null) {
            // Only a null result from getString falls through to a new default model; any other
            // stored string is handed to Gson as JSON.
            val resultStr = ConfigStore.getInstance().getString("51")
            if (resultStr != null) {
                val myModel = Gson().fromJson(resultStr, Water_51_Model::class.java)
                myModel
            } else {
                val new51Model = Water_51_Model()
                new51Model.init()
                new51Model
            }
        } else {
            // A non-null argument must already be a Water_51_Model; any other type throws
            // ClassCastException here.
            model as Water_51_Model
        }
        val watermarkUtils = WatermarkUtils
        watermarkUtils.prepareView(cardView)
        this.model = model

        // Every lookup uses this card's own IDs, so cardView must come from the layout that
        // contains them; a missing ID yields null, which fails when assigned to these non-null
        // types.
        val titleTextView: TextView = cardView.findViewById(R.id.tv_title)
        val addressTextView: TextView = cardView.findViewById(R.id.tv_location)
        val addressImageView: ImageView = cardView.findViewById(R.id.iv_loc)
        val starLeftImageView: ImageView = cardView.findViewById(R.id.iv_l)
        val starRightImageView: ImageView = cardView.findViewById(R.id.iv_r)

        val yearsTextView: TextView = cardView.findViewById(R.id.tv_years)
        val monthTextView: TextView = cardView.findViewById(R.id.tv_month)
        val dayTextView: TextView = cardView.findViewById(R.id.tv_day)
        val hoursTextView: TextView = cardView.findViewById(R.id.tv_hours)
        val milTextView: TextView = cardView.findViewById(R.id.tv_mil)
        val secondsTextView: TextView = cardView.findViewById(R.id.tv_seconds)

        val accuracyImageView: ImageView = cardView.findViewById(R.id.iv_board)
        val do1ImageView: ImageView = cardView.findViewById(R.id.iv_do_a)
        val do2ImageView: ImageView = cardView.findViewById(R.id.iv_do_b)
        val do3ImageView: ImageView = cardView.findViewById(R.id.iv_do_c)
        val do4ImageView: ImageView = cardView.findViewById(R.id.iv_do_d)
        val do5ImageView: ImageView = cardView.findViewById(R.id.iv_do_e)
        val do6ImageView: ImageView = cardView.findViewById(R.id.iv_do_f)

        // Image sizes pass a base width and height together with the size factor; both stars share
        // the same 16 by 16 base.
        watermarkUtils.setScaledSize(accuracyImageView,model.getSize(),213,76)
        watermarkUtils.setScaledSize(starLeftImageView,model.getSize(),16,16)
        watermarkUtils.setScaledSize(starRightImageView,model.getSize(),16,16)
        watermarkUtils.setScaledSize(addressImageView,model.getSize(),18,20)

       // At size 1.5, the hours view gets left 14 × 1.5 = 21 and top 18 × 1.5 = 27 passed to SizeUtils.dp2px.
       // The other margin calls scale the same way.
       setMinuteMargin(model.getSize(),milTextView)
       setSecondsMargins(model.getSize(),secondsTextView)
       setLeftTopMargins(model.getSize(),14f,18f,hoursTextView)
       setLeftTopMargins(model.getSize(),69f,6f,yearsTextView)
       setLeftTopMargins(model.getSize(),3f,6f,do2ImageView)
       setLeftBottomMargins(model.getSize(),4f,6f,do1ImageView)
       setLeftBottomMargins(model.getSize(),2f,6f,do3ImageView)
       // The two small dots get the same left 0 and bottom 3 base margins through the vararg
       // overload.
       setLeftBottomMargins(model.getSize(),0f,3f,do5ImageView,do6ImageView)
        setTopMargin(model.getSize(),2f,starLeftImageView)
        // One call gives five views the same top margin of 6 × size dp.
        setTopMargin(model.getSize(),6f,monthTextView,dayTextView,addressImageView,addressTextView,do4ImageView)

       // do1 to do4 become squares of 4 × size dp and do5 and do6 squares of 2 × size dp; at size
       // 1.5 that is 6 dp and 3 dp before conversion.
       setSquareSize(model.getSize(),4f,do1ImageView,do2ImageView,do3ImageView,do4ImageView)
       setSquareSize(model.getSize(),2f,do5ImageView,do6ImageView)

       // Time digits use 56 × size as text size; TextView.setTextSize(float) reads the value as
       // sp, so size 1.5 gives 84 sp.
       hoursTextView.setTextSize( (13.0f + 43.0f)*model.getSize() )
       milTextView.setTextSize( (13.0f + 43.0f)*model.getSize() )
       secondsTextView.setTextSize( (13.0f + 43.0f)*model.getSize())
        // The zero term cancels, so each date part gets 20 × size sp; size 1.5 gives 30 sp.
        yearsTextView.setTextSize((19.0f + 1f + 0.0f*(model.getSize() - 1))*model.getSize())
        monthTextView.setTextSize((19.0f + 1f + 0.0f*(model.getSize() - 1))*model.getSize())
        dayTextView.setTextSize((19.0f + 1f + 0.0f*(model.getSize() - 1))*model.getSize())

        WatermarkUtils2.styleTextColorSize( 19*model.getSize() ,model.getTextColor(),titleTextView);
        WatermarkUtils2.styleTextColorSize( 16*model.getSize() ,model.getTextColor(),addressTextView);


        WatermarkUtils2.applyFont(2,yearsTextView, monthTextView, dayTextView, secondsTextView, milTextView, hoursTextView);
        WatermarkUtils2.applyFont(1,addressTextView, titleTextView);

        if(model.iscDate()){
            // Kotlin's split with a String delimiter matches the dot literally, not as a regex.
            // The date must hold at least three dot-separated parts, or split[2] throws
            // IndexOutOfBoundsException; any extra parts are ignored.
            val split = model.getDate().split(".")
            yearsTextView.setText( split[0] );
            monthTextView.setText( split[1] );
            dayTextView.setText( split[2] );
            yearsTextView.visibility = View.VISIBLE
            monthTextView.visibility = View.VISIBLE
            dayTextView.visibility = View.VISIBLE
        }else{
            // GONE, unlike INVISIBLE, takes the views out of layout, so constraints anchored to
            // them collapse.
            yearsTextView.visibility = View.GONE
            monthTextView.visibility = View.GONE
            dayTextView.visibility = View.GONE
        }

        if(model.iscTime()){
            // The same rule applies with ':' as the separator: hours, minutes and seconds must all
            // be present.
            val split = model.getTime().split(":")
            hoursTextView.setText( split[0] );
            milTextView.setText( split[1] );
            secondsTextView.setText( split[2] );
            hoursTextView.visibility = View.VISIBLE
            milTextView.visibility = View.VISIBLE
            secondsTextView.visibility = View.VISIBLE
        }else{
            hoursTextView.visibility = View.GONE
            milTextView.visibility = View.GONE
            secondsTextView.visibility = View.GONE
        }

        if(model.isRemark()){
            // The create flag is used only here and for the address below, as the last argument to
            // setTextAnimated; the stars follow the title's visibility.
            WatermarkUtils2.setTextAnimated(titleTextView, model.getRemark(), create);
            titleTextView.setVisibility(View.VISIBLE)
            starLeftImageView.visibility = View.VISIBLE
            starRightImageView.visibility = View.VISIBLE
        }else{
            titleTextView.setVisibility(View.GONE)
            starLeftImageView.visibility = View.GONE
            starRightImageView.visibility = View.GONE
        }

        if(model.iscAddress()){
            WatermarkUtils2.setTextAnimated(addressTextView, model.getAddress(), create);
            addressTextView.setVisibility(View.VISIBLE)
            addressImageView.setVisibility(View.VISIBLE)
        }else{
            addressTextView.setVisibility(View.GONE)
            addressImageView.setVisibility(View.GONE)
        }


        // The shadow goes on both views whether they are shown or hidden.
        WatermarkUtils2.applyShadowLarge(titleTextView, addressTextView);
        // Both flags are reset at the end of every construction, after all views are bound,
        // whichever sections are visible.
        MyApplication.isLocationReady = false;
        model.setWatermark(false)

    }
    private fun setMinuteMargin(size:Float, t:View){
        // The cast needs the view to sit directly in a ConstraintLayout, otherwise it throws
        // ClassCastException; reassigning layoutParams makes the view request a new layout.
        val layoutParams = t.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px(3 * size)
        t.layoutParams = layoutParams
    }
    private fun setSecondsMargins(size:Float, t:View){
        val layoutParams = t.layoutParams as ConstraintLayout.LayoutParams
        // At size 2 the left and right margins are 24 dp and 16 dp before SizeUtils converts them
        // to pixels.
        layoutParams.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px(12 * size)
        layoutParams.rightMargin  = com.blankj.utilcode.util.SizeUtils.dp2px(8 * size)
        t.layoutParams = layoutParams
    }
    /**
     * w and h are dp bases for the left and top margins, not a width and height; other margins
     * stay as they were.
     */
    private fun setLeftTopMargins(size:Float, w:Float, h:Float, t:View){
        val layoutParams = t.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px((w) * size)
        layoutParams.topMargin = com.blankj.utilcode.util.SizeUtils.dp2px((h ) * size)
        t.layoutParams = layoutParams
    }
    /**
     * Each listed view gets the same pair of margins; an empty vararg changes nothing.
     */
    private fun setLeftBottomMargins(size:Float, w:Float, h:Float, vararg views:View){
        for (t in views){
            val layoutParams = t.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px((w) * size)
            layoutParams.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px((h ) * size)
            t.layoutParams = layoutParams
        }

    }
    /**
     * Only the top margin changes, so left and bottom margins set by the other helpers survive.
     */
    private fun setTopMargin(size:Float, h:Float, vararg views:View){
        for (t in views){
            val layoutParams = t.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = com.blankj.utilcode.util.SizeUtils.dp2px((h ) * size)
            t.layoutParams = layoutParams
        }
    }
    /**
     * Plain LayoutParams are used, so this works under any parent type. Width and height both
     * become SizeUtils.dp2px(w × size).
     */
    private fun setSquareSize(size:Float, w:Float, vararg views:View){
        for (t in views){
            val layoutParams = t.layoutParams
            layoutParams.width = com.blankj.utilcode.util.SizeUtils.dp2px(( w )*size)
            layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(( w )*size)
            t.layoutParams = layoutParams
        }

    }


}
