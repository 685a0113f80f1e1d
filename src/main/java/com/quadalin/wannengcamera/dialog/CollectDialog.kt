/*
 * Shows a dialog for naming a saved watermark and reports the result through `listener`. An empty
 * `waterName` means new data: the name field is pre-filled with a timestamp and the collect list
 * is shown with a checkbox per item. On confirm, each item's name and checked state are packed
 * into a JSON string passed as `key`. A non-empty `waterName` only allows renaming, so `key` is
 * empty. Call `show()` after construction, because `onClick` can only dismiss a dialog that
 * `show()` created.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.CollectDto
import com.quadalin.wannengcamera.utils.DataUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition
import com.utils.toolbox.DateUtils

import org.json.JSONObject

class CollectDialog(
    var context: Context,
    var waterName: String,
    var listener: (name: String, key: String) -> Unit
) : View.OnClickListener {

    private var collectList: MutableList<CollectDto>? = null
    private val hostContext: Context = context
    private var isEmptyName = false
    private var dialog: DialogBuilder? = null
    private var currentWaterName = waterName
    private val dialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_collect, null)
    }
    /**
     * Property initializers run in order at construction, so this first lookup forces the lazy
     * `dialogView` to inflate right away.
     */
    private val sureView = dialogView.findViewById<TextView>(R.id.collect_sure)
    private val cancelView = dialogView.findViewById<TextView>(R.id.collect_cancel)
    private val hintView = dialogView.findViewById<TextView>(R.id.collect_hint)
    private val waterNameEdit = dialogView.findViewById<EditText>(R.id.et_water_name)
    private val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_collect)

    init {
        sureView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        LogUtils.e("数据类型：${currentWaterName}")
        // This flag picks the mode for the whole dialog: the hint, the button text, the list and
        // the shape of the `onClick` result all follow it.
        isEmptyName = currentWaterName.isEmpty()
        if (isEmptyName) {// 普通数据
            // A 14-digit timestamp becomes the default name, so a new entry never starts blank.
            currentWaterName = DateUtils.getCurDate("yyyyMMddHHmmss")
            setupRecycler()
        }
        hintView.visibility = if (isEmptyName) View.VISIBLE else View.GONE
        sureView.text = if (isEmptyName) "确认收藏" else "确认修改"
        waterNameEdit.setText(currentWaterName)

    }

    /**
     * Loads the collect list into the recycler; `onClick` reads the same list, so this must run
     * before confirming in the empty-name mode.
     */
    private fun setupRecycler() {
        collectList = DataUtils.InfoListBuilder.getCollectList()

        val recyclerAdapter =
            object : c_2<CollectDto, e_2>(R.layout.recycler_collect_item) {
                override fun B(helper: e_2, item: CollectDto) {
                    helper.t0(R.id.item_collect_title, item.title)
                    val checkBox = helper.itemView.findViewById<CheckBox>(R.id.item_collect_cb)
                    // The old listener is cleared first because a recycled row still holds the
                    // previous item's listener, and setting `isChecked` would write the new state
                    // into that item.
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.isChecked = item.isSelect
                    checkBox
                        .setOnCheckedChangeListener { _, isChecked ->
                            item.isSelect = isChecked
                            // The item was already changed in place; this keeps the list entry at
                            // the row's current position pointing at it.
                            collectList!![helper.layoutPosition] = item
                        }
                }
            }
        recyclerView.adapter = recyclerAdapter
        recyclerAdapter.s1(collectList)
    }

    /**
     * Creates a new `DialogBuilder` on every call and reuses the one inflated view, at 85% of the
     * screen width; only back-press and outside-touch cancelling are turned off.
     */
    fun show() {
        dialog = DialogBuilder(context)
        dialog!!.setView(dialogView)
            .setPosition(DialogPosition.CENTER)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setDimEnabled(false)
            .setWidth((ScreenUtils.getScreenWidth() * 0.85f).toInt())
            .show()
    }

    override fun onClick(v: View?) {
        when (v) {
            sureView -> {
                val name = waterNameEdit.text.toString()
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("水印名称不能为空")
                    return
                }

                // Example: items `a` (checked) and `b` (unchecked) give
                // `{"a":"true","b":"false"}`; the values are strings, and a repeated name keeps
                // only its last value.
                if (isEmptyName) {
                    // 普通数据收藏，设置相关信息
                    val jsonObject = JSONObject()
                    collectList!!.forEach {
                        jsonObject.put(it.name, it.isSelect.toString())
                    }
                    listener(name, jsonObject.toString())
                    LogUtils.e("JSONObject：$jsonObject$name")
                } else {
                    // 字符串进来，只需要关心名称
                    listener(name, "")
                }
                // The safe call is needed because `dialog` stays null until `show()` has run.
                dialog?.dismiss()
            }
            cancelView -> {
                dialog?.dismiss()
            }
        }
    }

}
