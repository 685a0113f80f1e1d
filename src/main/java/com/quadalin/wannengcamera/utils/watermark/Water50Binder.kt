/*
 * Builds watermark template 50 on a given view and fills a RecyclerView with one label/value row
 * for each field whose flag is on. The model is taken from the caller; otherwise it is read from
 * the JSON saved under key "50", and only when nothing is stored is a fresh init() model used.
 * Spacings, the title and the map image are scaled by the model's size. Row binding compares each
 * row against the shared title list in WatermarkUtils2. After the first layout that list is
 * replaced with the current rows, so the next bind animates only values that changed.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_50_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2 as WatermarkTextUtils
import com.google.gson.Gson

class Water50Binder(waterModel: Any?, view: View, isStyle: Boolean) {
    var waterModel: BaseWaterModel? = null

    init {
        //拿到水印模板首次创建的对象或者 保存过的对象
        var newWaterModel: Water_50_Model
        // A non-null argument must be a Water_50_Model, or the cast below throws
        // ClassCastException.
        if (waterModel == null) {
            var dataString = ConfigStore.getInstance().getString("50")
            if (dataString != null) {
                newWaterModel = Gson().fromJson(dataString, Water_50_Model::class.java)
            } else {
                newWaterModel = Water_50_Model()
                newWaterModel.init()
            }
        } else {
            newWaterModel = waterModel as Water_50_Model
        }
        var helper = WatermarkUtils
        helper.prepareView(view)
        this.waterModel = newWaterModel
       
        //拿到水印模板控件对象
        var title = view.findViewById<TextView>(R.id.title)
        var list = view.findViewById<RecyclerView>(R.id.recyclerView)
        var layout = view.findViewById<ConstraintLayout>(R.id.layout_50)
        var map = view.findViewById<ImageView>(R.id.img_50)
        
        // Every spacing scales with model.size; with size 1.5, SizeUtils.dp2px receives 3, 15 and 18.
        var padding2 = SizeUtils.dp2px(newWaterModel.size * 2)
        var padding10 = SizeUtils.dp2px(newWaterModel.size * 10f)
        var padding12 = SizeUtils.dp2px(12F * newWaterModel.size)
        title.setPadding(SizeUtils.dp2px(37F * newWaterModel.size), 0, 0, padding2)
        
        helper.setScaledWidthRange(title, newWaterModel.size, maxWidth = 120)
        helper.setScaledSize(map, newWaterModel.size, 58, 58)
        
        list.setPadding(padding12, padding10, padding12, padding10)
        helper.setScaledHeight(newWaterModel.size, 45f, title)
        
        // This call replaces every padding set on title above, so only the left inset remains. The
        // 40dp is converted first and then scaled, e.g. 100 px at size 1.5 gives 150.
        title.setPadding((SizeUtils.dp2px(40f) * newWaterModel.size).toInt(), 0, 0, 0)
        // With the flag off the title view stays visible and only its text is emptied.
        if (newWaterModel.isTitle()) {
            WatermarkTextUtils.setTextAnimated(title, newWaterModel.title, isStyle)
        } else {
            title.setText("")
        }
        
        // The title is white at 18 times size whatever the model's textColor is.
        WatermarkTextUtils.styleTextColorSize(newWaterModel.size * 18f, "#FFFFFF", title)
        
        // Rows are added in this fixed order, and only for enabled fields; with every flag off the
        // list is empty.
        var xTitles: ArrayList<TitleTextInfo> = ArrayList()
        
        if (newWaterModel.iscDate()) {
            // The marker MyApplication.init().SIGN is stripped from the stored date before
            // display.
            xTitles.add(TitleTextInfo("时\u3000\u3000间：", newWaterModel.date.replace(MyApplication.init().SIGN, "")))
        }
        if (newWaterModel.iscAddress()) {
            xTitles.add(TitleTextInfo("地\u3000\u3000点：", newWaterModel.address))
        }
        if (newWaterModel.isUnit()) {
            xTitles.add(TitleTextInfo("单\u3000\u3000位：", newWaterModel.unit))
        }
        // Kept in a variable because convert compares each row label against it by string equality
        // to choose letter spacing.
        var titlePerson = "上\u2002\u62a5\u2002\u4eba："
        if (newWaterModel.isInformer()) {
            xTitles.add(TitleTextInfo(titlePerson, newWaterModel.informer))
        }
        if (newWaterModel.isTemperatureRecords()) {
            xTitles.add(TitleTextInfo("体温记录：", newWaterModel.temperatureRecords))
        }
        if (newWaterModel.isVaccineRecords()) {
            xTitles.add(TitleTextInfo("疫苗记录：", newWaterModel.vaccineRecords))
        }
        if (newWaterModel.isNucleicRecords()) {
            xTitles.add(TitleTextInfo("核酸记录：", newWaterModel.nucleicRecords))
        }
        if (newWaterModel.isRemark()) {
            xTitles.add(TitleTextInfo("备\u3000\u3000注：", newWaterModel.remark))
        }
        
        // This runs before any row is bound, and convert reads textColor at bind time. So rows
        // never use white text on this template, and the replacement colour also stays on the
        // model.
        if (newWaterModel.textColor == "#FFFFFF") {
            newWaterModel.textColor = "#28478E"
        }
        
        // Each row is styled at 11 times size in the model's textColor, with 3dp times size of
        // padding above and below.
        var xadapter = object : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_title_text_50, xTitles) {
            override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
                helper.setText(R.id.title, item!!.title)
                
                var value = helper.getView<TextView>(R.id.value)
                var title = helper.getView<TextView>(R.id.title)
                WatermarkTextUtils.styleTextColorSize(newWaterModel.size * 11f, newWaterModel.textColor, title, value)//样式
                
                var paddinga = SizeUtils.dp2px(3f * newWaterModel.size)//间距
                helper.itemView.setPadding(0, paddinga, 0, paddinga)
                
                if (item.title == titlePerson) {
                    title.setLetterSpacing(0.05f)//间距
                } else {
                    title.setLetterSpacing(0.1f)//间距
                }
                
                // In style mode a row skips animation when the list recorded by the previous bind
                // holds the same label with the same value. For example, an unchanged address row
                // is set directly while an edited remark animates.
                if (isStyle) {
                    var isSame = false
                    for (temp in WatermarkTextUtils.getTitleTextList()) {
                        if (item.title == temp.title) {
                            if (temp.value == item.value) {
                                isSame = true
                                break
                            }
                        }
                    }
                    if (isSame) {
                        WatermarkTextUtils.setTextAnimated(value, item.value, false)
                    } else {
                        WatermarkTextUtils.setTextAnimated(value, item.value, isStyle)
                    }
                    
                } else {
                    WatermarkTextUtils.setTextAnimated(value, item.value, isStyle)
                }
                
            }
        }
        list.adapter = xadapter//recyclerView设置adapter
        
        //布局完成后 记录到数据集合
        list.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkTextUtils.getTitleTextList().clear()
                WatermarkTextUtils.getTitleTextList().addAll(xTitles)
                list.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        
        // Both flags are cleared at the end of every construction, whichever source the model came
        // from.
        MyApplication.isLocationReady = false
        newWaterModel.watermark = false
    }
}
