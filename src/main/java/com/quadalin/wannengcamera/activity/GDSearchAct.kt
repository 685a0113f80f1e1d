/*
 * Lets the user search places by keyword and return one chosen result as JSON. Typing feeds
 * LocationHelper.searchTips into a suggestion popup. Choosing a suggestion or pressing the search
 * key runs searchPoi, whose results fill the list. Tapping a row serializes that PoiGdDto with
 * Gson into the "item" extra, sets result code 11 and finishes. The text watcher and searchPoi
 * share keyword, so text the code writes itself does not reopen suggestions.
 */
package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.databinding.GdSearchLayoutBinding
import com.quadalin.wannengcamera.info.PoiGdDto
import com.quadalin.wannengcamera.mapsearch.TipsSearchHelper
import com.quadalin.wannengcamera.utils.LocationHelper
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.utils.toolbox.DisplayUtils
import com.utils.toolbox.KeyboardUtils
import com.utils.toolbox.baseUi.BaseActivity
import com.utils.toolbox.util.StatusBarUtils
import com.google.gson.Gson

class GDSearchAct : BaseActivity<GdSearchLayoutBinding>() {

    private val adapter: BaseQuickAdapter<PoiGdDto, BaseViewHolder> = object : BaseQuickAdapter<PoiGdDto, BaseViewHolder>(R.layout.item_poi) {
        override fun convert(holder: BaseViewHolder, item: PoiGdDto) {
            holder.setText(R.id.text, item!!.title)
                .setText(R.id.text2, item.snippet)
                .setVisible(R.id.iv_collect, true)
        }
    }

    /**
     * Built on first use. A tip click runs the search before it writes the name into the field, so
     * keyword already equals the new text when the watcher fires, and the watcher skips another
     * tip lookup.
     */
    private val tipsHelper: TipsSearchHelper by lazy {
        TipsSearchHelper(this).also { helper ->
            helper.setOnTipClickListener { _, name ->
                searchPoi(name)
                binding.searchEdited.setText(name)
            }
        }
    }

    /**
     * Last text sent to searchPoi. It starts empty, so until a search runs, only non-empty text
     * reaches searchTips.
     */
    private var keyword = ""

    private fun initViews() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("item", Gson().toJson(adapter.data[position]))
            setResult(11, intent)
            finish()
        }
        WatermarkUtils.addTextWatcher(binding.searchEdited) {
            if (keyword == it) return@addTextWatcher
            LocationHelper.searchTips(it) {
                tipsHelper.setTips(it)
                tipsHelper.show(binding.searchEdited)
            }
        }
        binding.searchEdited.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this@GDSearchAct)
                val query = v.text.toString()
                // Shown while the search runs; the callback in searchPoi hides it once results
                // arrive.
                binding.emptyView.visibility = View.VISIBLE
                tipsHelper.hide()
                searchPoi(query)
            }
            // Returning false leaves the event unconsumed, so the default IME handling still runs.
            false
        }
        binding.includeTitleBack.setOnClickListener {
            finish()
        }
    }

    private fun searchPoi(keyword: String) {
        this.keyword = keyword
        LocationHelper.searchPoi(this, keyword, 0.0, 0.0) {
            // Each result replaces the list rather than adding to it.
            adapter.setList(it)
            binding.emptyView.visibility = View.GONE
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setupWindow(false)
        val params = binding.includeTitleGroup.layoutParams as LinearLayout.LayoutParams
        // Pushes the title bar below the status bar. For example, 10 dp at density 3 is 30 px, and
        // with a 72 px status bar the margin becomes 102 px.
        params.topMargin =
            DisplayUtils.dp2px(this, 10f) + StatusBarUtils.getStatusBarHeight(this)
        binding.includeTitleGroup.layoutParams = params
        initViews()
    }
}
