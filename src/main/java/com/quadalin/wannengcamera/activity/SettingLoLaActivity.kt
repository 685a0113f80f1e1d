/*
 * Edits the LoLa settings: on start it takes the on/off state from the launching Intent's
 * "openLoLa" extra and the other choices from PrefsStore, and shows them in switches, radio
 * buttons and add/minus icon pairs. Listeners keep the two frequency rows from both holding a
 * checked option, keep cbSwitch1 and cbSwitch2 opposite, and show or hide sections as the main
 * switch changes. Saving writes every choice back to PrefsStore, returns the main switch state to
 * the caller as RESULT_OK, and closes the screen. Listeners are bound before settings load, so the
 * checks set while loading run the same handlers a tap would.
 */
package com.quadalin.wannengcamera.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.ToastUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.databinding.ActivitySettingLoLaBinding
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.utils.toolbox.baseUi.BaseActivity

class SettingLoLaActivity : BaseActivity<ActivitySettingLoLaBinding>() {

    /**
     * Which icon of each add/minus pair is highlighted; true means add. updateModelImages loads
     * them from prefs, the click handlers change them, and onSaveClick writes them back.
     */
    private var loAddSelected: Boolean = false
    private var laAddSelected: Boolean = false
    /**
     * Taken from the Intent extra and only read back through getLoLaEnabled; saving uses
     * cbSwitch's state, not this field.
     */
    private var loLaEnabled: Boolean = false
    /**
     * Kept in a field so getSwitchListener can return the listener attached to cbSwitch.
     */
    private var switchListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * bindListeners must run first: loadSettings sets isChecked on the radio buttons, and only
     * with listeners attached does that clear the other frequency group.
     */
    override fun initContent(savedInstanceState: Bundle?) {
        bindListeners()
        loadSettings()
    }

    private fun bindListeners() = with(binding) {
        modelLoAdd.setOnClickListener { onLoAddClick() }
        modelLoMinus.setOnClickListener { onLoMinusClick() }
        modelLaAdd.setOnClickListener { onLaAddClick() }
        modelLaMinus.setOnClickListener { onLaMinusClick() }

        // Checking an option in one row clears the selection of the other radio group
        cb11.setOnCheckedChangeListener { _, isChecked -> if (isChecked) clearGroup2() }
        cb12.setOnCheckedChangeListener { _, isChecked -> if (isChecked) clearGroup2() }
        cb13.setOnCheckedChangeListener { _, isChecked -> if (isChecked) clearGroup2() }

        // Same rule in reverse, so at most one of the six frequency options stays checked across
        // both groups.
        cb21.setOnCheckedChangeListener { _, isChecked -> if (isChecked) clearGroup1() }
        cb22.setOnCheckedChangeListener { _, isChecked -> if (isChecked) clearGroup1() }
        cb23.setOnCheckedChangeListener { _, isChecked -> if (isChecked) clearGroup1() }

        llBack.setOnClickListener { onBackClick() }

        switchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onSwitchChanged(isChecked)
        }
        cbSwitch.setOnCheckedChangeListener(switchListener)

        // Each handler calls applySwitchState, which sets both boxes to opposite values. A
        // CompoundButton fires its listener only when its state actually changes, so this
        // back-and-forth settles. Example: checking cbSwitch2 gives applySwitchState(false), which
        // unchecks cbSwitch1. That fires applySwitchState(false) again, which changes nothing and
        // stops.
        cbSwitch1.setOnCheckedChangeListener { _, isChecked -> onSwitch1Changed(isChecked) }
        cbSwitch2.setOnCheckedChangeListener { _, isChecked -> onSwitch2Changed(isChecked) }

        tvSave.setOnClickListener { onSaveClick() }
    }

    private fun loadSettings() {
        // Defaults to false when the caller passes no extra.
        val isChecked = intent.getBooleanExtra("openLoLa", false)
        loLaEnabled = isChecked

        val prefsStore = PrefsStore.getInstance(this)
        // Each cast throws ClassCastException if the stored value has another type.
        val frequency = prefsStore.getValue(PrefsStore.settingLoLaFrequency, 0) as Int
        val loLocation = prefsStore.getValue(PrefsStore.settingLoLocation, 0) as Int
        val laLocation = prefsStore.getValue(PrefsStore.settingLaLocation, 0) as Int
        val isCbChecked = prefsStore.getValue(PrefsStore.settingLoLaModel, false) as Boolean

        // updateLayoutVisibility is also called directly below. That way the sections are correct
        // even when this assignment leaves the switch unchanged and fires no listener.
        binding.cbSwitch.isChecked = loLaEnabled
        applySwitchState(isCbChecked)
        updateLayoutVisibility(loLaEnabled)
        updateModelImages()

        // Values 0–2 pick from the first row and 3–5 from the second. Example: 4 checks cb22, and
        // its listener clears radioGroup1. Any value outside 0–5 leaves no option checked.
        when (frequency) {
            0 -> binding.cb11.isChecked = true
            1 -> binding.cb12.isChecked = true
            2 -> binding.cb13.isChecked = true
            3 -> binding.cb21.isChecked = true
            4 -> binding.cb22.isChecked = true
            5 -> binding.cb23.isChecked = true
        }

        // Values 0–3 map to the four positions; any other value checks nothing.
        when (loLocation) {
            0 -> binding.cb31Lo.isChecked = true
            1 -> binding.cb32Lo.isChecked = true
            2 -> binding.cb33Lo.isChecked = true
            3 -> binding.cb34Lo.isChecked = true
        }

        when (laLocation) {
            0 -> binding.cb31La.isChecked = true
            1 -> binding.cb32La.isChecked = true
            2 -> binding.cb33La.isChecked = true
            3 -> binding.cb34La.isChecked = true
        }
    }

    /**
     * Reads both flags from prefs, defaulting to true, and overwrites any unsaved click. The
     * highlighted side gets set_lo_la_p and its partner gets set_lo_la_n.
     */
    private fun updateModelImages() {
        val prefsStore = PrefsStore.getInstance(this)
        loAddSelected = prefsStore.getValue(PrefsStore.settingModelLo, true) as Boolean
        laAddSelected = prefsStore.getValue(PrefsStore.settingModelLa, true) as Boolean

        val modelLoAddIconId = when (loAddSelected) {
            true -> R.mipmap.set_lo_la_p
            else -> R.mipmap.set_lo_la_n
        }
        val modelLoMinusIconId =
            if (loAddSelected) R.mipmap.set_lo_la_n else R.mipmap.set_lo_la_p
        val modelLaAddIconId =
            if (laAddSelected) R.mipmap.set_lo_la_p else R.mipmap.set_lo_la_n
        val modelLaMinusIconId =
            if (laAddSelected) R.mipmap.set_lo_la_n else R.mipmap.set_lo_la_p
        val helper = WatermarkUtils

        helper.setDrawableTopBounds(this, binding.modelLoAdd, modelLoAddIconId, 17f, 17f, 0f)
        helper.setDrawableTopBounds(this, binding.modelLoMinus, modelLoMinusIconId, 17f, 17f, 0f)
        helper.setDrawableTopBounds(this, binding.modelLaAdd, modelLaAddIconId, 17f, 17f, 0f)
        helper.setDrawableTopBounds(this, binding.modelLaMinus, modelLaMinusIconId, 17f, 17f, 0f)
    }

    /**
     * When enabled, layouts 2–4 and layoutModel are shown and icLola/tvLola are hidden; when
     * disabled it is the other way round.
     */
    private fun updateLayoutVisibility(visible: Boolean) {
        binding.layout2.visibility = if (visible) View.VISIBLE else View.GONE
        binding.layout3.visibility = if (visible) View.VISIBLE else View.GONE
        binding.layout4.visibility = if (visible) View.VISIBLE else View.GONE
        binding.icLola.visibility = if (visible) View.GONE else View.VISIBLE
        binding.tvLola.visibility = if (visible) View.GONE else View.VISIBLE
        binding.layoutModel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * true checks cbSwitch1, unchecks cbSwitch2 and hides all four add/minus buttons; false does
     * the opposite.
     */
    private fun applySwitchState(isChecked: Boolean) {
        binding.cbSwitch1.isChecked = isChecked
        binding.cbSwitch2.isChecked = !isChecked
        binding.modelLoAdd.visibility = if (isChecked) View.GONE else View.VISIBLE
        binding.modelLoMinus.visibility = if (isChecked) View.GONE else View.VISIBLE
        binding.modelLaAdd.visibility = if (isChecked) View.GONE else View.VISIBLE
        binding.modelLaMinus.visibility = if (isChecked) View.GONE else View.VISIBLE
    }

    private fun onBackClick() {
        finish()
    }

    private fun onSwitchChanged(isChecked: Boolean) {
        updateLayoutVisibility(isChecked)
    }

    private fun onSwitch1Changed(isChecked: Boolean) {
        applySwitchState(isChecked)
    }

    private fun onSwitch2Changed(isChecked: Boolean) {
        applySwitchState(!isChecked)
    }

    private fun onSaveClick() {
        // The enabled flag is written from cbSwitch here, while loading reads it from the Intent
        // rather than from this key.
        PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLaEnabled, binding.cbSwitch.isChecked)
        PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLaModel, binding.cbSwitch1.isChecked)
        PrefsStore.getInstance(this).putValue(PrefsStore.settingModelLo, loAddSelected)
        PrefsStore.getInstance(this).putValue(PrefsStore.settingModelLa, laAddSelected)

        // The first checked option wins. If none is checked, nothing is written and the previously
        // stored frequency stays.
        when {
            binding.cb11.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLaFrequency, 0)
            binding.cb12.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLaFrequency, 1)
            binding.cb13.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLaFrequency, 2)
            binding.cb21.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLaFrequency, 3)
            binding.cb22.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLaFrequency, 4)
            binding.cb23.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLaFrequency, 5)
        }

        when {
            // As with frequency, this writes the index 0–3 of the checked position, or leaves the
            // old value if none is checked.
            binding.cb31Lo.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLocation, 0)
            binding.cb32Lo.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLocation, 1)
            binding.cb33Lo.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLocation, 2)
            binding.cb34Lo.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLoLocation, 3)
        }

        when {
            binding.cb31La.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLaLocation, 0)
            binding.cb32La.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLaLocation, 1)
            binding.cb33La.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLaLocation, 2)
            binding.cb34La.isChecked -> PrefsStore.getInstance(this).putValue(PrefsStore.settingLaLocation, 3)
        }
        ToastUtils.showShort("保存成功")
        // Returns the switch state under the same key that loadSettings reads, so the caller can
        // relaunch with it.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("openLoLa", binding.cbSwitch.isChecked)
        })
        finish()
    }

    /**
     * Changes only the in-memory flag and the icons; nothing is stored until onSaveClick.
     */
    private fun onLoAddClick() {
        loAddSelected = true
        val helper = WatermarkUtils
        helper.setDrawableTopBounds(this, binding.modelLoAdd, R.mipmap.set_lo_la_p, 17f, 17f, 0f)
        helper.setDrawableTopBounds(this, binding.modelLoMinus, R.mipmap.set_lo_la_n, 17f, 17f, 0f)
    }

    private fun onLoMinusClick() {
        loAddSelected = false
        val helper = WatermarkUtils
        helper.setDrawableTopBounds(this, binding.modelLoAdd, R.mipmap.set_lo_la_n, 17f, 17f, 0f)
        helper.setDrawableTopBounds(this, binding.modelLoMinus, R.mipmap.set_lo_la_p, 17f, 17f, 0f)
    }

    private fun onLaAddClick() {
        laAddSelected = true
        val helper = WatermarkUtils
        helper.setDrawableTopBounds(this, binding.modelLaAdd, R.mipmap.set_lo_la_p, 17f, 17f, 0f)
        helper.setDrawableTopBounds(this, binding.modelLaMinus, R.mipmap.set_lo_la_n, 17f, 17f, 0f)
    }

    private fun onLaMinusClick() {
        laAddSelected = false
        val helper = WatermarkUtils
        helper.setDrawableTopBounds(this, binding.modelLaAdd, R.mipmap.set_lo_la_n, 17f, 17f, 0f)
        helper.setDrawableTopBounds(this, binding.modelLaMinus, R.mipmap.set_lo_la_p, 17f, 17f, 0f)
    }

    /**
     * clearCheck unchecks the group's buttons. Their listeners then fire with isChecked false, and
     * their handlers do nothing for that value.
     */
    private fun clearGroup1() {
        binding.radioGroup1.clearCheck()
    }

    private fun clearGroup2() {
        binding.radioGroup2.clearCheck()
    }

    /**
     * Changes only the field; no view is updated and nothing is saved.
     */
    fun setLoLaEnabled(enabled: Boolean) {
        loLaEnabled = enabled
    }

    /**
     * Replaces only the stored reference; cbSwitch keeps the listener attached in bindListeners.
     */
    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchListener = listener
    }

    fun getSwitchListener(): CompoundButton.OnCheckedChangeListener? {
        return switchListener
    }

    fun getLoLaEnabled(): Boolean {
        return loLaEnabled
    }
}
