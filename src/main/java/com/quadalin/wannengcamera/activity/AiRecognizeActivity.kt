/*
 * Edits a store-visit watermark. A preview panel (includeStore) is filled from a saved
 * RecognizeInfo and two shoot settings, and the edit controls beside it keep that preview updated
 * as the user changes them. onResume loads the saved values only while reloadOnResume is set,
 * which happens on the first resume and after tapping linearStore. saveRecognizeInfo reads the
 * controls and the preview's visibility back into a RecognizeInfo and stores it through
 * PrefsStore. The save button and linearStore both call it, while the back button finishes without
 * saving.
 */
package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.quadalin.wannengcamera.databinding.ActivityAiRecognizeBinding
import com.quadalin.wannengcamera.dialog.NearByDialog
import com.quadalin.wannengcamera.dialog.RecognizeDialog
import com.quadalin.wannengcamera.info.RecognizeInfo
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.utils.toolbox.DateUtils
import com.utils.toolbox.baseUi.BaseActivity

class AiRecognizeActivity : BaseActivity<ActivityAiRecognizeBinding>() {

    /**
     * Starts true so the first onResume loads stored values. It is cleared right after loading, so
     * later resumes, such as after a dialog or a brief pause, do not overwrite edits that have not
     * been saved yet.
     */
    private var reloadOnResume = true

    override fun initContent(savedInstanceState: Bundle?) {
        bindListeners()
    }

    /**
     * Reloads on first show and on return from the store screen, so values saved there are shown here.
     */
    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            reloadOnResume = false
            showStoreInfo()
        }
    }

    /**
     * Non-empty shoot settings take priority over the stored fields. For example, if setting 32 is
     * empty and the stored storeName is "A", the title, edit field and label all show "A". When
     * nothing has been stored, only the panel is made visible, and the controls keep their layout
     * defaults and the Yes selection from bindListeners.
     */
    private fun showStoreInfo() {
        binding.includeStore.linearRecognize.visibility = View.VISIBLE
        val storeInfo = PrefsStore.getInstance(this@AiRecognizeActivity).recognizeInfo
        // Setting 32 holds the storefront name, setting 33 the storefront photo
        val storeName = ShootTimeState.getShootSetting(this@AiRecognizeActivity, 32)
        var doorPicture = ShootTimeState.getShootSetting(this@AiRecognizeActivity, 33)
        if (null != storeInfo) {
            if (doorPicture.isNullOrEmpty()) {
                doorPicture = storeInfo.doorPicture
            }
            Glide.with(this@AiRecognizeActivity)
                .load(doorPicture)
                .into(binding.includeStore.recognizeImg)
            // This sets the checkbox and the image row explicitly, so the preview matches even if
            // the checked state does not change and the listener does not fire.
            binding.recognizeCbBg.isChecked = storeInfo.isDoorPicture
            binding.includeStore.linearRecognizeImg.visibility =
                if (storeInfo.isDoorPicture) View.VISIBLE else View.GONE

            var name = storeName
            if (name.isNullOrEmpty()) {
                name = storeInfo.storeName
            }
            binding.includeStore.recognizeTitle.text = name
            binding.recognizeNameEdit.setText(name)
            binding.recognizeNameText.text = name

            binding.includeStore.recognizeDisplayShop.visibility =
                if (storeInfo.isDisplayShop) View.VISIBLE else View.GONE
            // Yes and No are set as opposites, matching what their click handlers do.
            binding.recognizeYes.setSelected(storeInfo.isDisplayShop)
            binding.recognizeNo.setSelected(!storeInfo.isDisplayShop)
            binding.includeStore.recognizePhotographer.text =
                "拍照人：" + storeInfo.photographer
            binding.recognizePeople.text = storeInfo.photographer
            binding.recognizeCbPeople.isChecked = storeInfo.isPhotographer
        }
    }

    private fun bindListeners() {
        binding.recognizeBack.setOnClickListener { finish() }

        binding.recognizeSave.setOnClickListener {
            saveRecognizeInfo()
            finish()
        }

        // Yes is the default before any stored value arrives. showStoreInfo overrides it when a
        // RecognizeInfo exists.
        binding.recognizeYes.setSelected(true)
        binding.recognizeYes.setOnClickListener {
            binding.recognizeYes.setSelected(true)
            binding.recognizeNo.setSelected(false)
            binding.includeStore.recognizeDisplayShop.visibility = View.VISIBLE
        }

        // Save derives isDisplayShop from recognizeDisplayShop's visibility, so these handlers
        // must keep that view in step with the Yes/No selection.
        binding.recognizeNo.setOnClickListener {
            binding.recognizeYes.setSelected(false)
            binding.recognizeNo.setSelected(true)
            binding.includeStore.recognizeDisplayShop.visibility = View.GONE
        }

        // These listeners only toggle preview views. Save reads the people and background checkbox
        // states directly, and the time checkbox is never stored.
        binding.recognizeCbPeople.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.includeStore.recognizePhotographer.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
        binding.recognizeCbTime.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.includeStore.recognizeTime.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
        binding.recognizeCbBg.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.includeStore.linearRecognizeImg.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }

        // Mirror the typed store name into the preview
        WatermarkUtils.setOnTextChanged(binding.recognizeNameEdit) { text: String ->
            binding.includeStore.recognizeTitle.text = text
            binding.recognizeNameText.text = text
        }

        binding.recognizeNameNear.setOnClickListener {
            val mapNearByDialog = NearByDialog(this@AiRecognizeActivity) { name ->
                binding.includeStore.recognizeTitle.text = name
                binding.recognizeNameEdit.setText(name)
                binding.recognizeNameText.text = name
            }
            mapNearByDialog.show()
        }

        binding.recognizePeople.setOnClickListener {
            // The current photographer text is passed as the dialog's preselected value. The
            // callback changes the labels only when isSelected is true.
            val mFenzhongSelected =
                binding.recognizePeople.text.toString()
            val mRecognizeDialog = RecognizeDialog(
                this@AiRecognizeActivity, 2,
                mFenzhongSelected
            ) { isSelected: Boolean, mFenzhongSelected1: String ->
                if (isSelected) {
                    binding.includeStore.recognizePhotographer.text =
                        "拍照人：$mFenzhongSelected1"
                    binding.recognizePeople.text = mFenzhongSelected1
                }
            }
            mRecognizeDialog.show()
        }

        // The picked time goes only into the preview label. saveRecognizeInfo does not store it,
        // and showStoreInfo does not restore it.
        binding.recognizeTime.setOnClickListener {
            val timePickerType = DataUtils.getTimePickerType()
            WatermarkUtils.showTimePicker(
                this@AiRecognizeActivity,
                timePickerType,
                DateUtils.WATER_82_DATE_FORMAT,
                true
            ) { holiday: String ->
                binding.includeStore.recognizeTime.text =
                    "上次拜访时间：$holiday"
            }
        }

        binding.linearStore.setOnClickListener {
            val inten =
                Intent(this@AiRecognizeActivity, BasicsPhotoMainActivity::class.java)
            inten.putExtra("OBJECTID", "OBJECTID")
            // This is set before the store screen opens, so returning here triggers a full reload
            // from storage and the settings.
            reloadOnResume = true
            startActivity(inten)
            // Saving here keeps edits made on this screen, because the reload on return would
            // otherwise replace them with older stored values.
            saveRecognizeInfo()
        }
    }

    /**
     * Reuses the stored object when one exists, so fields not written here, such as doorPicture,
     * keep their stored values. A new RecognizeInfo is created only when nothing has been saved
     * yet.
     */
    private fun saveRecognizeInfo() {
        var storeInfo = PrefsStore.getInstance(this@AiRecognizeActivity).recognizeInfo
        if (null == storeInfo) {
            storeInfo = RecognizeInfo()
        }

        storeInfo.isDoorPicture = binding.recognizeCbBg.isChecked
        // The edit field may already hold the name from setting 32 via showStoreInfo, and in that
        // case that name is what gets stored.
        storeInfo.storeName = binding.recognizeNameEdit.text.toString()
        storeInfo.isDisplayShop =
            binding.includeStore.recognizeDisplayShop.visibility == View.VISIBLE
        storeInfo.photographer = binding.recognizePeople.text.toString()
        storeInfo.isPhotographer = binding.recognizeCbPeople.isChecked

        PrefsStore.getInstance(this@AiRecognizeActivity).saveRecognizeInfo(storeInfo)
    }
}
