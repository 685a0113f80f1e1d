/*
 * Shows a bottom dialog listing personal watermark fields that the user can toggle and edit, and
 * saves them only when the confirm button is pressed. The rows come from
 * InfoListBuilder.getPersonalList and live in personalItems. Every change goes through
 * applyChange, which changes the row at selectedPosition and then redraws the whole list. A click
 * sets selectedPosition first, so the EditPopup callback or a later onPathChanged writes into the
 * row that was last clicked. Confirm copies the seven rows into a PersonalInfo and stores it
 * through PrefsStore.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.IconTypeActivity
import com.quadalin.wannengcamera.bridge.PathDispatcher
import com.quadalin.wannengcamera.info.PersonalDto
import com.quadalin.wannengcamera.info.PersonalInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.mapsearch.EditPopup
import com.quadalin.wannengcamera.utils.BitmapUtils
import com.quadalin.wannengcamera.utils.InfoListBuilder
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.bumptech.glide.Glide
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

@SuppressLint("NotifyDataSetChanged")
class PersonalDialog(mContext: AppCompatActivity, model: BaseWaterModel) : PathDispatcher.PathListener {
    private var dialog: DialogBuilder? = null
    var activity: AppCompatActivity = mContext
    var waterModel: BaseWaterModel = model

    private var personalItems: ArrayList<PersonalDto> = ArrayList()
    private var adapter: c_2<PersonalDto, e_2>? = null
    /**
     * Index of the last clicked row, which applyChange and onPathChanged act on; it starts at 0,
     * so a path that arrives before any click lands on row 0.
     */
    private var selectedPosition = 0

    /**
     * First accessed in init, so the layout is inflated during construction and show only attaches
     * it.
     */
    private val lazyView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.personal_card_dialog, null)
    }

    init {
        // Passing this dialog to PathDispatcher.setListener is what lets onPathChanged receive a
        // path, which is then stored in the selected row.
        PathDispatcher.setListener(this)
        val recyclerView: RecyclerView = lazyView.findViewById(R.id.recycler_personal)
        personalItems = InfoListBuilder.getPersonalList(activity)
        adapter = PersonalAdapter(personalItems)
        recyclerView.addItemDecoration(WatermarkUtils.getDividerStyle(activity))
        recyclerView.adapter = adapter
        adapter?.u1(this::onItemClick)
        //关闭按钮
        lazyView.findViewById<ImageView>(R.id.personal_close).setOnClickListener { onCloseClick(it) }
        //确定按钮
        lazyView.findViewById<TextView>(R.id.personal_sure).setOnClickListener { onSureClick(it) }
    }


    /**
     * Row 0 opens IconTypeActivity instead of a text editor, and a returned path comes back
     * through onPathChanged. Any other row opens EditPopup with that row's title and content, and
     * the popup's first callback argument replaces the row's content. Tapping the row body
     * (rl_personal) toggles the row's sel flag instead.
     */
    private fun onItemClick(adapter: c_2<*, *>, view: View, position: Int) {
        selectedPosition = position
        val id = view.id
        if (id == R.id.item_personal_edit || id == R.id.item_personal_title) {
            if (selectedPosition == 0) {
                val intent = Intent(activity, IconTypeActivity::class.java)
                intent.putExtra("input_path", personalItems[1].content)
                activity.startActivity(intent)
            } else {
                EditPopup(activity, personalItems[selectedPosition].title, personalItems[selectedPosition].content, false, false,
                    { str, _, _ -> applyChange(1, str) }).show()
            }
        } else if (id == R.id.rl_personal) {
            applyChange(0, "")
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Expects at least seven rows in a fixed order (0 avatar, 1 name, 2 phone, 3 model, 4 team, 5
     * company, 6 section); a shorter list throws IndexOutOfBoundsException. Each row's content and
     * sel map onto one field pair, and the info is saved before the dialog closes.
     */
    private fun onSureClick(view: View) {
        val personalInfo = PersonalInfo()
        personalInfo.avatar = personalItems[0].content
        personalInfo.isAvatar = personalItems[0].sel
        personalInfo.name = personalItems[1].content
        personalInfo.isName = personalItems[1].sel
        personalInfo.phone = personalItems[2].content
        personalInfo.isPhone = personalItems[2].sel
        personalInfo.model = personalItems[3].content
        personalInfo.isModel = personalItems[3].sel
        personalInfo.team = personalItems[4].content
        personalInfo.isTeam = personalItems[4].sel
        personalInfo.company = personalItems[5].content
        personalInfo.isCompany = personalItems[5].sel
        personalInfo.section = personalItems[6].content
        personalInfo.isSection = personalItems[6].sel
        PrefsStore.getInstance(activity).savePersonalInfo(personalInfo)
        dismiss()
    }

    // type 0 toggles the selection of the current item, type 1 replaces its content
    private fun applyChange(type: Int, content: String) {
        // For example, a row with sel=true whose body is tapped becomes sel=false, and on redraw
        // its title goes back to #111111 and its check mark is hidden.
        if (type == 0) {
            personalItems[selectedPosition].sel = !personalItems[selectedPosition].sel
        } else if (type == 1) {
            personalItems[selectedPosition].content = content
        }
        personalItems[selectedPosition] = personalItems[selectedPosition]
        // The full list is rebound rather than a single item, so row 0 also reloads its image.
        adapter?.notifyDataSetChanged()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show() {
        // A new DialogBuilder is created on every call, around the same inflated view.
        dialog = DialogBuilder(activity)
        dialog!!.setContentView(lazyView).setPosition(DialogPosition.BOTTOM).setCancelable(false).show()
    }

    class PersonalAdapter(personals: ArrayList<PersonalDto>) :
        c_2<PersonalDto, e_2>(R.layout.item_personal, personals) {
        /**
         * A selected row gets a blue, fake-bold title and a visible check mark. Row 0 shows only
         * an image and hides its name text. Other rows show text and keep the icon INVISIBLE, so
         * it still takes up its space.
         */
        override fun B(helper: e_2, item: PersonalDto) {
            val title: TextView = helper.Q(R.id.item_personal_title)
            val tagImage: ImageView = helper.Q(R.id.item_personal_edit)
            val iconImage: ImageView = helper.Q(R.id.item_personal_icon)
            val name: TextView = helper.Q(R.id.item_personal_name)
            val selView: ImageView = helper.Q(R.id.item_personal_sel)
            title.text = item.title
            name.text = item.content
            title.setTextColor(Color.parseColor(if (item.sel) "#326AF5" else "#111111"))
            title.paint.isFakeBoldText = item.sel
            selView.visibility = if (item.sel) View.VISIBLE else View.GONE
            // Content longer than 100 characters is converted with BitmapUtils.processor.toBitmap.
            // Shorter content is handed to Glide as the load source, for example a path delivered
            // through onPathChanged.
            if (helper.adapterPosition == 0 && item.content.isNotEmpty()) {
                iconImage.visibility = View.VISIBLE
                if (item.content.length > 100) iconImage.setImageBitmap(BitmapUtils.processor.toBitmap(item.content))
                else Glide.with(K).load(item.content).into(iconImage)
            } else {
                iconImage.visibility = View.INVISIBLE
            }
            name.visibility = if (helper.adapterPosition == 0) View.GONE else View.VISIBLE
            //设置点击事件
            helper.I(R.id.rl_personal).I(R.id.item_personal_title).I(R.id.item_personal_edit)
        }
    }

    /**
     * The new path replaces the content of the selected row; after a click on the avatar row, that
     * row is 0.
     */
    override fun onPathChanged(path: String) {
        applyChange(1, path)
        LogUtils.e("回调路径：$path")
    }
}
