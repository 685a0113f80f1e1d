/*
 * Builds the style-21 watermark inside the given view. It takes the passed model or restores the
 * saved one, then scales the logo, rules, paddings and text by model.size. The title and company
 * appear only when enabled, and the enabled date, address, operator and remark rows go to a
 * WatermarkListAdapter on the view's RecyclerView. All work runs once in the constructor, and
 * model exposes the model used. When the previous watermark was another style, the shared
 * WatermarkUtils2 model and title-text list are reset, which changes how the adapter decides
 * whether to animate row values.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_21_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * data must be null or a Water_21_Model, otherwise the cast below throws ClassCastException; isA
 * is passed through as the animate flag of every setTextAnimated call and to the adapter.
 */
class Watermark21Layout(data: Any?, view: View, isA: Boolean) {
    var model: BaseWaterModel? = null

    init {
        var data1 = data
        // With no model passed in, the JSON saved under key "21" is parsed, and only when nothing
        // is saved is a fresh model created and initialised.
        if (data1 == null) {
            //获取保存的状态信息（json）
            val dataModelString = ConfigStore.getInstance().getString("21")
            data1 = if (dataModelString != null) {
                Gson().fromJson(dataModelString, Water_21_Model::class.java)
            } else {
                Water_21_Model().apply { init() }
            }
        }
        WatermarkUtils.helper.bindView(view)
        val waterModel = data1 as Water_21_Model
        model = waterModel

        // Coming from another style replaces the shared model and empties the shared title-text
        // list, so the adapter finds no earlier row to match and animates every value when isA is
        // true.
        if (WatermarkUtils2.currentWaterModel !is Water_21_Model){
            WatermarkUtils2.currentWaterModel=waterModel
            WatermarkUtils2.getTitleTextList().clear()
        }

        val rl_company = view.findViewById<LinearLayout>(R.id.companyLL)
        val iv_img = view.findViewById<ImageView>(R.id.water_21_img)
        val v = view.findViewById<View>(R.id.view_21)
        val v1 = view.findViewById<View>(R.id.view_21_red)
        val watermark21Title = view.findViewById<TextView>(R.id.company)
        val companyContent = view.findViewById<TextView>(R.id.title)

        // 设置logo图片宽高
        WatermarkUtils.helper.setLogoImageSize(iv_img, waterModel.size, 76)
        WatermarkUtils.helper.setLogoImageSize(v, waterModel.size, 2)
        WatermarkUtils.helper.setLogoImageSize(v1, waterModel.size, height = 3)

        // 设置 logo 边距
        WatermarkUtils.helper.setLogoMargins(
            iv_img,
            waterModel.size,
            top = -7f,
        )
        // 设置 公司名称 边距
        WatermarkUtils.helper.setLogoMargins(
            rl_company,
            waterModel.size,
            right = 6f,
        )
        // 设置 公司横线 边距
        WatermarkUtils.helper.setLogoMargins(
            v,
            waterModel.size,
            left = 3f,
            top = 3f,
        )

        //公司名称、标题动态设置边距
        watermark21Title.setPadding(
            SizeUtils.dp2px(waterModel.size * 8f), SizeUtils.dp2px(waterModel.size * 5f),
            SizeUtils.dp2px(waterModel.size * 8f), SizeUtils.dp2px(waterModel.size * 5f)
        )
        // Paddings scale with size: at size 1.5 watermark21Title gets 12dp left and right and
        // 7.5dp top and bottom, and companyContent (id title) gets 9dp on each side, all converted
        // to pixels by SizeUtils.dp2px.
        companyContent.setPadding(
            SizeUtils.dp2px(waterModel.size * 6f), SizeUtils.dp2px(waterModel.size * 6f),
            SizeUtils.dp2px(waterModel.size * 6f), SizeUtils.dp2px(waterModel.size * 6f)
        )

        //企业名动态设置文字大小
        watermark21Title.textSize = waterModel.size * 16

        // companyContent is sized 20*size and coloured with textColor, while watermark21Title gets
        // 16*size sp through textSize, 24sp at size 1.5.
        WatermarkUtils2.styleTextColorSize(20 * waterModel.size,  waterModel.textColor, companyContent)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        WatermarkUtils2.applyFont(1, companyContent)

        //设置标题
        if (waterModel.isTitle) {
            WatermarkUtils2.setTextAnimated(companyContent, waterModel.title, isA)
                companyContent.visibility = View.VISIBLE
        } else {
                companyContent.visibility = View.GONE
        }
        if (waterModel.isCompany){
            WatermarkUtils2.setTextAnimated(watermark21Title, waterModel.company, isA)
            rl_company.visibility=View.VISIBLE
        }else{
            rl_company.visibility=View.GONE
        }

        //设置RecyclerView内容
        var list = ArrayList<TitleTextInfo>()
        // The en and ideographic spaces pad two-character labels to line up with the
        // three-character operator label; WatermarkListAdapter compares titles against strings
        // built from these same characters, so both places must change together.
        val enSpace = '\u2002'
        val ideographicSpace = '\u3000'
        // Rows are added in a fixed order (date, address, operator, remark) and only for enabled
        // fields; with none enabled the adapter gets an empty list.
        if (waterModel.iscDate()){
            list.add(TitleTextInfo("时${ideographicSpace}${ideographicSpace}间",DataUtils.formatter.formatDate(waterModel.date)))
        }
        if (waterModel.iscAddress()){
            list.add(TitleTextInfo("地${ideographicSpace}${ideographicSpace}点",waterModel.address))
        }
        if(waterModel.isOperator){
            list.add(TitleTextInfo("操${enSpace}作${enSpace}员",waterModel.operator))
        }
        if (waterModel.isRemark){
            // The remark label comes from the model's remarkTitle, passed to spaceOutText with two
            // ideographic spaces as the separator argument.
            val spacedText = WatermarkUtils2.spaceOutText(waterModel.remarkTitle,"${ideographicSpace}${ideographicSpace}")
            list.add(TitleTextInfo(spacedText,waterModel.remark))
        }
        recyclerView.adapter=WatermarkListAdapter(list,waterModel,enSpace, ideographicSpace,isA)

        val observer = recyclerView.viewTreeObserver
        // A new layout listener holding the same list is added each time this constructor runs on
        // the view.
        observer.addOnGlobalLayoutListener(RecyclerLayoutListener(list, recyclerView))
        MyApplication.isNoLocation=false
        waterModel.setWatermark(false)
    }
}
