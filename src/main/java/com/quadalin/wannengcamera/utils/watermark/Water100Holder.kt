/*
 * Binds a saved or supplied Water_100_Model onto a watermark layout: a title, time and date block
 * plus two RecyclerViews, one listing title/value pairs built by DataUtils and one listing the
 * remark and the selected custom entries. The constructor resolves the model, scales paddings and
 * text by model.size, then hands each list to bindTitleList. bindTitleList wires a
 * TitleListAdapter to its RecyclerView and copies the list into WatermarkUtils2's shared title
 * list after the first layout pass. TitleListAdapter styles every row from the same model, and for
 * the bottom list it also picks the RecyclerView's background from the row count.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_100_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView17
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Water100Holder {

    var model: BaseWaterModel? = null

    constructor(baseWaterModel: Any?, itemView: View) {
        // 初始化
        val water100Model =
            if (baseWaterModel == null) {
                // With no model passed in, the JSON stored under key "100" is parsed; when nothing
                // is stored, a fresh model runs init() for its defaults.
                val key = ConfigStore.getInstance().getString("100")
                if (key != null) {
                    Gson().fromJson(key, Water_100_Model::class.java)
                } else {
                    Water_100_Model().apply { init() }
                }
            } else {
                // A non-null argument of any other type throws ClassCastException here.
                baseWaterModel as Water_100_Model
            }
        WatermarkUtils.setupRootView(itemView)
        // Exposes the resolved model, whether loaded, defaulted or passed in, to users of the
        // holder.
        this@Water100Holder.model = water100Model

        val item100Title = itemView.findViewById<TextView>(R.id.item_100_title)
        val item100Time = itemView.findViewById<TextView>(R.id.item_100_time)
        val item100Date = itemView.findViewById<TextView>(R.id.item_100_date)
        val recycler100Top =
            itemView.findViewById<RecyclerView>(R.id.recycler_100_top)
        val recycler100Bottom =
            itemView.findViewById<RecyclerView>(R.id.recycler_100_bottom)
        val linear100bg1 = itemView.findViewById<LinearLayout>(R.id.linear_100_bg1)
        val linear100bg2 = itemView.findViewById<LinearLayout>(R.id.linear_100_bg2)

        WatermarkUtils.applyBgTransparency(
            water100Model.bgTransparency, linear100bg1, linear100bg2, recycler100Top, recycler100Bottom
        )

        val linear100 = itemView.findViewById<LinearLayout>(R.id.linear_100)

        // 设置大小
        WatermarkUtils.setScaledLayoutSize(linear100bg2, water100Model.size, height = 52)
        // All three are dp values multiplied by model.size before conversion: at size 1 they are
        // 3, 5 and 8 dp, and at size 1.5 they are 4.5, 7.5 and 12 dp.
        val verticalPadding = SizeUtils.dp2px(3 * water100Model.size)
        val height = SizeUtils.dp2px(5 * water100Model.size)
        val width = SizeUtils.dp2px(8 * water100Model.size)
        item100Title.setPadding(width, 0, width, 0)
        linear100.setPadding(height, height, height, height)
        recycler100Top.setPadding(0, verticalPadding, 0, verticalPadding)

        item100Title.text = water100Model.title
        item100Title.visibility =
            if (water100Model.isTitle) View.VISIBLE else View.GONE
        item100Time.text = water100Model.time
        item100Time.visibility =
            if (water100Model.iscTime()) View.VISIBLE else View.GONE
        item100Date.text = water100Model.date
        item100Date.visibility =
            if (water100Model.iscDate()) View.VISIBLE else View.GONE

        // 设置文字大小和颜色
        WatermarkUtils2.styleTextColorSize(
            16.5f * water100Model.size,
            water100Model.textColor,
            item100Title
        )
        WatermarkUtils2.styleTextColorSize(
            14f * water100Model.size,
            water100Model.textColor,
            item100Time,
            item100Date
        )

        // 设置字体
        WatermarkUtils2.applyFont(
            13,
            item100Title, item100Time, item100Date
        )

        val list1: ArrayList<TitleTextInfo> = DataUtils.buildTitleTextList(water100Model)
        bindTitleList(water100Model, list1, recycler100Top, itemView.context, false)

        // The bottom list starts with the remark as an untitled row, so the adapter hides its
        // symbol. It is followed by each custom entry marked isSelect, in stored order.
        val list2 = ArrayList<TitleTextInfo>()

        if (water100Model.isRemark) {
            list2.add(TitleTextInfo("", water100Model.remark))
        }

        // TitleListTypeToken supplies the generic List<TitleTextInfo> type that a plain class
        // literal cannot carry.
        val customList: List<TitleTextInfo> = Gson().fromJson(
            water100Model.customList,
            TitleListTypeToken().type
        )
        for (i in customList.indices) {
            if (customList[i].isSelect) {
                list2.add(
                    TitleTextInfo(
                        customList[i].title,
                        customList[i].value
                    )
                )
            }
        }
        bindTitleList(water100Model, list2, recycler100Bottom, itemView.context, true)

        MyApplication.isLocationReady = false
        water100Model.setWatermark(false)
    }

    /**
     * Subclassing TypeToken captures List<TitleTextInfo>, so Gson builds TitleTextInfo elements
     * rather than a raw list.
     */
    class TitleListTypeToken : TypeToken<List<TitleTextInfo>>()

    /**
     * Renders one title/value row per TitleTextInfo. When isCustom is true it uses the bottom-list
     * style, with a plain TextView title and a row-count background on recyclerView. Otherwise it
     * uses the top-list style, with a LineTextView17 title and negative vertical padding.
     */
    class TitleListAdapter(
        private val list: ArrayList<TitleTextInfo>,
        private val isCustom: Boolean,
        private val model: BaseWaterModel,
        recyclerView: RecyclerView
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(
        R.layout.item_line_text_100, list
    ) {

        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val itemTitle = helper.getView<LineTextView17>(R.id.item_100_title)
            val customTitle = helper.getView<TextView>(R.id.item_100_title1)
            val item100Symbol = helper.getView<TextView>(R.id.item_100_symbol)
            val itemValue = helper.getView<TextView>(R.id.item_100_value)

            // A custom first row gets 7 and other custom rows get 3. Top-list rows get -0.5. The
            // value from SizeUtils.dp2px is then multiplied by size and truncated.
            val top = SizeUtils.dp2px(
                if (isCustom) if (helper.layoutPosition == 0) 7f else 3f else -0.5f
            )
            // Mirrors top: the last custom row gets 7 and the others get 3, so a one-row custom
            // list gets 7 on both sides.
            val bottom = SizeUtils.dp2px(
                if (isCustom) if (helper.layoutPosition == list.size - 1) 7f else 3f else -0.5f
            )
            val leftRight = SizeUtils.dp2px(6 * model.size)
            helper.itemView.setPadding(
                leftRight,
                (top * model.size).toInt(),
                0,
                (bottom * model.size).toInt()
            )
            if (!isCustom) {
                // Below size 0.85 the symbol gets no right margin; otherwise the margin is -3
                // scaled by size, e.g. -3 at size 1 and -3.6 at size 1.2.
                var ml: Float = if (model.size < 0.85) 0f else -3f
                WatermarkUtils.setMargins(item100Symbol, 1f * model.size, right = ml * model.size)
            }
            WatermarkUtils.setScaledLayoutSize(item100Symbol, 1f, 8)

            // The dp size is truncated to an Int, so size 1.1 gives 13.2 and then 13.
            itemTitle.setTextSizeDp((12 * model.size).toInt())
            itemTitle.setTextColor(Color.parseColor(model.textColor))
            itemTitle.setFontIndex(13)
            itemTitle.setDisplayText(item?.title)
            itemTitle.visibility = if (!isCustom) View.VISIBLE else View.GONE

            customTitle.visibility = (if (isCustom) View.VISIBLE else View.GONE)
            customTitle.text = (item?.title)
            //如果标题为空，则隐藏标题后面的符号
            item100Symbol.visibility =
                (if (item?.title.isNullOrEmpty()) View.GONE else View.VISIBLE)

            // measure(0, 0) passes UNSPECIFIED specs, which gives the title's unconstrained width
            // in pixels. A title 210 or wider is clamped to 180, and in the custom list such a row
            // counts as one extra row for the background choice.
            customTitle.measure(0, 0)
            var significantDigits = list.size
            if (customTitle.measuredWidth >= 210) {
                customTitle.width = 180
                if (isCustom) {
                    significantDigits++
                }
            }

            itemValue.text = (item?.value)
            if (!isCustom) {
                // Top-list rows flagged isSelect get a 0.9 line-spacing multiplier.
                if (item!!.isSelect) {
                    itemValue.setLineSpacing(0f, 0.9f)
                }
            }
            //设置字体
            WatermarkUtils2.applyFont(13, itemTitle, itemValue, item100Symbol, customTitle)
            //设置大小和颜色
            WatermarkUtils2.styleTextColorSize(
                12f * model.size, model.textColor, customTitle, item100Symbol, itemValue
            )
            // Turns the count into a background index capped at 4. For example, 3 rows give 2, 1
            // row gives 0, 6 rows give 4, and 2 rows with a wide custom title give 3 - 1 = 2.
            significantDigits = if (significantDigits - 1 <= 4) {
                significantDigits - 1
            } else {
                4
            }
            // Each bound custom row sets the background again, so the last row bound decides it.
            // The top list leaves its RecyclerView background unchanged here.
            if (isCustom) {
                recyclerView.setBackgroundResource(DataUtils.getItemBackgrounds()[significantDigits])
            }
        }
    }

    /**
     * Attaches a vertical LinearLayoutManager and a TitleListAdapter to recyclerView. The same
     * RecyclerView is passed to the adapter so it can set the background.
     */
    private fun bindTitleList(
        baseWaterModel: BaseWaterModel,
        infoList: ArrayList<TitleTextInfo>,
        recyclerView: RecyclerView,
        context: Context,
        isCustom: Boolean
    ) {
        val titleListAdapter = TitleListAdapter(
            (infoList),
            isCustom,
            baseWaterModel,
            recyclerView
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = (titleListAdapter)
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // On the first global layout, the shared title list is replaced with this list's
                // entries, and the listener removes itself so it runs once. Both recyclers
                // register one, so the shared list ends up holding whichever list's listener runs
                // last.
                WatermarkUtils2.getTitleTextList().clear()
                WatermarkUtils2.getTitleTextList().addAll(infoList)
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

}
