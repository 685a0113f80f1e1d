/*
 * Shows a full-screen popup where the user types a place keyword, runs a search, and picks a
 * result that is handed back through the constructor callback. Input from the search button, the
 * keyboard's search action and the city list all goes through performSearch. That method queries
 * LocationHelper.searchPlaces first and calls searchPoiByKeyword with the chosen city only when
 * the first query returns null. Both kinds of result are converted into MapAddressInfo lists for
 * the result adapter. The click handlers dismiss popupWindow, which is assigned only in show(), so
 * the view has to be displayed through show().
 */
package com.quadalin.wannengcamera.mapsearch

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.SuggestionCity
import com.chad.library.b.a.c_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.MapAddressInfo
import com.quadalin.wannengcamera.sensitometry.CityHolder
import com.quadalin.wannengcamera.sensitometry.MapAddressHolder
import com.quadalin.wannengcamera.utils.LocationHelper
import com.quadalin.wannengcamera.utils.LocationNameFormatter
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.view.KeyboardLayout
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.utils.toolbox.KeyboardUtils

/**
 * The callback is not kept as a property; only the lambdas set up in init capture it. A list pick
 * passes a formatted name and the picked MapAddressInfo, while a tap on the echoed keyword passes
 * the raw text and null.
 */
@SuppressLint("SetTextI18n")
class MapSearchPopup(
    var mode: Int,
    var waterId: String,
    var activity: Activity,
    callback: (String, MapAddressInfo?) -> Unit
) {
    /**
     * The view is inflated with no parent, so the PopupWindow created in show() decides its size.
     */
    private val view: View = LayoutInflater.from(activity).inflate(R.layout.pop_search_map, null)
    /**
     * Each call to show() assigns a new PopupWindow here, and dismiss() in the handlers acts on
     * the most recent one.
     */
    private lateinit var popupWindow: PopupWindow

    private val searchEdit: EditText = view.findViewById(R.id.search_edited)
    private val recyclerView: RecyclerView = view.findViewById(R.id.recycler)
    private val cityRecyclerView: RecyclerView = view.findViewById(R.id.recycler2)
    private val cityLayout: View = view.findViewById(R.id.layout_2)
    private val cityText: TextView = view.findViewById(R.id.tv_city)
    private val backText: TextView = view.findViewById(R.id.tv_back)
    private val noResultLayout: View = view.findViewById(R.id.layout_1)
    private val addressText: TextView = view.findViewById(R.id.text)
    private val keyboardLayout: KeyboardLayout = view.findViewById(R.id.keyboardLayout)
    private val listLayout: View = view.findViewById(R.id.ll)

    private val quickText0: TextView = view.findViewById(R.id.tv_0)
    private val quickText1: TextView = view.findViewById(R.id.tv_1)
    private val quickText2: TextView = view.findViewById(R.id.tv_2)
    private val quickText3: TextView = view.findViewById(R.id.tv_3)
    private val searchButton: TextView = view.findViewById(R.id.search_tv)
    private val clearLayout: RelativeLayout = view.findViewById(R.id.g_text)
    private val backButton: TextView = view.findViewById(R.id.right_back)

    private var searchAdapter: SearchAdapter? = null
    private var cityAdapter: CityAdapter? = null
    private var hasLoaded = false

    init {
        WatermarkUtils.setDrawableLeft(activity, backButton, R.drawable.ic_back_black, 25f)
        view.findViewById<TextView>(R.id.right_title).text = "选择地点"
        view.findViewById<View>(R.id.right_save).visibility = View.GONE

        // The result list area is visible only while the soft keyboard is open and is hidden again
        // as soon as the keyboard closes.
        keyboardLayout.setOnKeyboardVisibilityChangeListener { isVisible, _ ->
            if (isVisible) {
                listLayout.visibility = View.VISIBLE
                if (!hasLoaded) {
                    hasLoaded = true
                }
            } else {
                listLayout.visibility = View.GONE
            }
        }

        // These versions show the second alternative quick-input button instead of the first
        when (MyApplication.instance.storage.systemVersion) {
            "11", "13", "16", "25", "38", "11.3", "16.1", "21", "22", "27", "28" -> {
                quickText1.visibility = View.GONE
                quickText2.visibility = View.VISIBLE
            }

            else -> {
                // Any other version string, including one not in the list above, shows the first
                // alternative and hides the second, so exactly one of the two is ever visible.
                quickText1.visibility = View.VISIBLE
                quickText2.visibility = View.GONE
            }
        }

        // This returns the popup to the no-result state but keeps the typed keyword and the
        // adapter contents.
        backText.setOnClickListener {
            noResultLayout.visibility = View.VISIBLE
            cityLayout.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
        // The button's label is inserted at the start of the selection, so when a range is
        // selected the label goes in front of it instead of replacing it.
        quickText0.setOnClickListener { searchEdit.text.insert(searchEdit.selectionStart, quickText0.text.toString()) }
        quickText1.setOnClickListener { searchEdit.text.insert(searchEdit.selectionStart, quickText1.text.toString()) }
        quickText2.setOnClickListener { searchEdit.text.insert(searchEdit.selectionStart, quickText2.text.toString()) }
        quickText3.setOnClickListener { searchEdit.text.insert(searchEdit.selectionStart, quickText3.text.toString()) }
        backButton.setOnClickListener { popupWindow.dismiss() }
        // An empty city means no city filter, and it also hides the city strip in performSearch.
        searchButton.setOnClickListener { performSearch(searchEdit.text.toString().trim(), "") }
        searchEdit.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftKeyboard(activity)
                performSearch(textView.text.toString(), "")
            }
            // Returning false leaves the action unconsumed, so the EditText's default handling
            // still runs after the search starts.
            false
        }

        searchAdapter = SearchAdapter()
        cityAdapter = CityAdapter()
        searchAdapter?.w1 { _, _, position ->
            val searchName = LocationNameFormatter.buildSearchName(waterId, searchAdapter!!.c0(position)!!)
            callback.invoke(searchName, searchAdapter!!.c0(position)!!)
            popupWindow.dismiss()
        }
        cityAdapter?.w1 { _, _, position ->
            val cityName = cityAdapter?.O()?.get(position)?.cityName
            val keyword = searchEdit.text.toString()
            if (!TextUtils.isEmpty(cityName)) performSearch(keyword, cityName!!)
        }

        val searchManager = LinearLayoutManager(activity)
        searchManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = searchManager
        recyclerView.adapter = searchAdapter

        val cityManager = LinearLayoutManager(activity)
        cityManager.orientation = LinearLayoutManager.VERTICAL
        cityRecyclerView.adapter = cityAdapter
        cityRecyclerView.layoutManager = cityManager
        addressText.setOnClickListener {
            // addressText holds the last non-empty keyword set in performSearch, so this returns
            // free text with no coordinates.
            val result = addressText.text.toString()
            callback.invoke(result, null)
            popupWindow.dismiss()
        }
    }

    /**
     * Converts the fallback POI results for display. A null list shows the no-result layout, while
     * an empty but non-null list shows an empty result list.
     */
    private fun showPoiItems(pois: List<PoiItem>?) {
        if (pois == null) {
            noResultLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            return
        }

        noResultLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        val addresses = mutableListOf<MapAddressInfo>()
        for (index in pois.indices) {
            val info = MapAddressInfo()
            info.la = pois[index].latLonPoint.latitude
            info.lo = pois[index].latLonPoint.longitude
            info.name = pois[index].title
            info.province = pois[index].provinceName
            info.address = pois[index].snippet
            info.city = pois[index].cityName
            info.district = pois[index].adName
            info.distance = pois[index].distance
            addresses.add(info)
        }
        searchAdapter?.s1(addresses)
    }

    /**
     * Converts the primary search results for display, taking province, city and district from
     * each item's ad_info.
     */
    private fun showSearchResults(pois: List<SearchResultObject.SearchResultData>) {
        noResultLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        val addresses = mutableListOf<MapAddressInfo>()
        for (index in pois.indices) {
            val info = MapAddressInfo()
            info.la = pois[index].latLng.latitude
            info.lo = pois[index].latLng.longitude
            info.name = pois[index].title
            info.province = pois[index].ad_info.province
            info.address = pois[index].address
            info.city = pois[index].ad_info.city
            info.district = pois[index].ad_info.district
            // If the distance has a fraction, toInt() truncates it toward zero, so 152.8 becomes
            // 152.
            info.distance = pois[index].distance.toInt()
            addresses.add(info)
        }
        searchAdapter?.s1(addresses)
    }

    /**
     * Updates the city strip and the clear control first so the UI matches the request even when
     * the keyword is empty. An empty keyword clears the results and starts no lookup.
     */
    private fun performSearch(keyword: String, city: String) {
        cityText.text = city
        cityLayout.visibility = if (TextUtils.isEmpty(city)) View.GONE else View.VISIBLE
        clearLayout.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE

        if (keyword.isEmpty()) {
            addressText.text = ""
            searchAdapter?.s1(mutableListOf())
            return
        }

        addressText.text = keyword
        // The city is passed only to the fallback query. A null primary result triggers the
        // fallback, and a non-null but empty one does not.
        LocationHelper.searchPlaces(activity, keyword) { pois ->
            if (pois != null) {
                showSearchResults(pois)
            } else {
                LocationHelper.searchPoiByKeyword(activity, keyword, city) { fallbackPois ->
                    showPoiItems(fallbackPois)
                }
            }
        }
    }

    fun show(anchorView: View) {
        // The popup fills the whole window and is anchored at the top. It is focusable so the
        // search field can receive keyboard input.
        popupWindow = PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        popupWindow.animationStyle = R.style.popup_anim_style
        popupWindow.contentView = view
        popupWindow.isFocusable = true
        popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 0)
    }

    class SearchAdapter : c_2<MapAddressInfo, MapAddressHolder>(R.layout.item_map_search) {
        /**
         * The item is asserted non-null, so a null entry in the adapter data throws at bind time.
         */
        override fun B(helper: MapAddressHolder, item: MapAddressInfo?) {
            helper.bindAddress(item!!, false)
        }
    }

    class CityAdapter : c_2<SuggestionCity, CityHolder>(R.layout.item_map_city) {
        /**
         * As in SearchAdapter, a null SuggestionCity entry throws here instead of being skipped.
         */
        override fun B(helper: CityHolder, item: SuggestionCity?) {
            helper.bindCity(item!!)
        }
    }
}
