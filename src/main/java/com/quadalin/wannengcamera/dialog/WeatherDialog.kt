/*
 * Shows a centered dialog for editing a weather watermark text. The incoming value is parsed into
 * a phenomenon field, a temperature field and optional extra lines, or the fields are filled from
 * a network weather lookup for the located city. WatermarkUtils flags decide which views appear,
 * how fetched data is written into the fields and how the confirmed text is assembled. mode links
 * the options built by showWeatherInfo to getSuffix, which appends the matching extra lines on
 * confirm. show must run before any button that dismisses, and confirming hands text, icon index,
 * checkbox state and mode to callback.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.http.httputils.HttpCallbacks
import com.http.model.WeatherInfo
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

import com.google.gson.Gson
import network.api.UserApi

/**
 * title decides weatherType: exactly "天气 ", with its trailing space, selects type 1, and anything
 * else selects type 0. selectedIndex, checked and mode are changed in place by the UI and passed
 * back through callback.
 */
class WeatherDialog(
    var context: Context, var title: String, var value: String,
    var selectedIndex: Int = 0, var checked: Boolean = false, var mode: Int = 0,
    var callback: (text: String, index: Int, checked: Boolean, mode: Int) -> Unit
) : View.OnClickListener {

    /**
     * Set from the located city by fetchWeather, and left empty when no location is known.
     */
    var city = ""

    /**
     * The findViewById initializers below read view while the object is being built, so the layout
     * is inflated at construction.
     */
    private val view by lazy { LayoutInflater.from(context).inflate(R.layout.weather_dialog, null) }

    private val cancelIcon = view.findViewById<ImageView>(R.id.dialog_cancel)

    private val sureText = view.findViewById<TextView>(R.id.dialog_sure)

    private val rebuildText = view.findViewById<TextView>(R.id.rebuild)

    private val phenomenonEdit = view.findViewById<EditText>(R.id.phenomenon)

    private val temperatureEdit = view.findViewById<EditText>(R.id.temperature)

    private val divText = view.findViewById<TextView>(R.id.tv_div)

    private val imgRecycler = view.findViewById<RecyclerView>(R.id.imgRc)

    private val highlightLayout = view.findViewById<LinearLayout>(R.id.linear_highlight)

    private val checkBox = view.findViewById<CheckBox>(R.id.check_box)

    private val hintText = view.findViewById<TextView>(R.id.weather_hint)

    private val backIcon = view.findViewById<ImageView>(R.id.weather_back)

    private val nextText = view.findViewById<TextView>(R.id.weather_next)

    private val weatherRecycler = view.findViewById<RecyclerView>(R.id.weather_recycler)

    private val infoLayout = view.findViewById<LinearLayout>(R.id.weather_info_linear)

    private val weatherLayout = view.findViewById<LinearLayout>(R.id.weather_linear)

    private val info1Text = view.findViewById<TextView>(R.id.weather_info1)

    private val info2Text = view.findViewById<TextView>(R.id.weather_info2)

    /**
     * Holds the options offered by showWeatherInfo, and an option's index is the value stored in
     * mode.
     */
    private var listWeather = ArrayList<String>()

    /**
     * Is 0 or 1, assigned from title in init, and chooses how fetch results fill the fields and
     * how onClick formats the text.
     */
    private var weatherType = 0

    init {
        view.findViewById<TextView>(R.id.dialog_title).text = "天气"

        var t = ""
        // Example: "晴 25℃" splits into two parts, giving phenomenon 晴 and temperature 25, and "25℃
        // 晴" gives the same. "晴 东风 25℃" has three parts and also puts 东风 into info1Text. Any other
        // part count starts a fetch.
        var list = value.replace(MyApplication.init().SIGN, "").split(" ")
        if (list.size == 2) {

            // The temperature-first order matches the "25℃ 晴" text onClick builds, so those values
            // read back into the same fields.
            if (list[0].endsWith("℃")) {
                phenomenonEdit.setText(list[1])
                t = list[0].replace("℃", "")
                if (WatermarkUtils.stripsDegreeSign()) {
                    t = t.replace("°", "")
                }
            } else {
                phenomenonEdit.setText(list[0])
                t = list[1].replace("℃", "")
                // t is taken again from list[1] with only ° removed, which replaces the ℃-stripped
                // value.
                if (WatermarkUtils.usesDegreeSign() || WatermarkUtils.usesDegreeHint()) {
                    t = list[1].replace("°", "")
                }
            }
        } else if (list.size == 3 && !WatermarkUtils.usesTemperatureRange()) {
            phenomenonEdit.setText(list[0])
            t = list[2].replace("℃", "")
            info1Text.setText(list[1])
        } else {
            // weatherType is still 0 at this call, and the response handler reads it when the
            // response arrives.
            fetchWeather()
        }
        temperatureEdit.setText(t)

        // The comparison includes the trailing space, so a title of plain "天气" gives type 0.
        weatherType = if (title == "天气 ") 1 else 0
        LogUtils.e("弹框类型：$weatherType $value ${list.size}")
        if (weatherType == 1 && !WatermarkUtils.hidesWeatherIcons()) {
            initIconList()
        }

        sureText.setOnClickListener(this)
        cancelIcon.setOnClickListener(this)
        rebuildText.setOnClickListener(this)
        divText.setOnClickListener(this)
        backIcon.setOnClickListener(this)
        nextText.setOnClickListener(this)

        highlightLayout.visibility = if (WatermarkUtils.showsHighlight() || WatermarkUtils.showsWeatherHighlight() || WatermarkUtils.showsTextHighlight()) View.VISIBLE else View.GONE
        checkBox.isChecked = checked
        // Writes back into the constructor property, which callback receives on confirm.
        checkBox.setOnCheckedChangeListener { _, isChecked -> checked = isChecked }

        // With the weather-options flag, the picker layout shows first and the info layout stays
        // hidden until nextText is tapped.
        infoLayout.visibility = if (WatermarkUtils.usesWeatherOptions()) View.GONE else View.VISIBLE
        weatherLayout.visibility = if (WatermarkUtils.usesWeatherOptions()) View.VISIBLE else View.GONE

        info1Text.visibility = if (WatermarkUtils.usesWeatherOptions() || WatermarkUtils.showsWindDirection()) View.VISIBLE else View.GONE
        info2Text.visibility = if (WatermarkUtils.usesWeatherOptions()) View.VISIBLE else View.GONE

        if (WatermarkUtils.usesWeatherOptions()) {
            fetchWeather()
        }
        if (WatermarkUtils.usesDegreeHint()) {
            hintText.setText("°")
        }
    }

    /**
     * Builds the selectable weather texts and shows them for picking.
     */
    private fun showWeatherInfo(weatherInfo: WeatherInfo) {
        LogUtils.e("数据：$weatherInfo")
        listWeather.clear()
        // Example: info 晴, temperature 25℃, wind_dir 东风, wind_class ≤3级 and humidity 60 give "晴
        // 25℃", "晴 25℃ 东风3级" and "晴 25℃ 东风3级 湿度60".
        var w = "${weatherInfo.info} ${weatherInfo.temperature}"
        var brief = "${weatherInfo.wind_dir}${weatherInfo.wind_class.replace("≤", "")}"

        listWeather.add(w)
        listWeather.add("$w $brief")
        listWeather.add("$w $brief 湿度${weatherInfo.humidity}")

        // mode is passed in string form as the current choice, and the lambda receives the chosen
        // index, which becomes mode. Splitting the option on spaces gives 2, 3 or 4 parts, so the
        // info lines hold exactly the pieces getSuffix appends. A field containing a space would
        // shift this count.
        DataUtils.showWeatherOptions(context, view, listWeather, mode.toString()) {
            mode = it
            value = listWeather[it]
            val list = value.split(" ")
            when (list.size) {
                2 -> {
                    info1Text.visibility = View.GONE
                    info2Text.visibility = View.GONE
                }
                3 -> {
                    info1Text.setText(list[2])
                    info1Text.visibility = View.VISIBLE
                    info2Text.visibility = View.GONE
                }
                4 -> {
                    info1Text.setText(list[2])
                    info2Text.setText(list[3])
                    info1Text.visibility = View.VISIBLE
                    info2Text.visibility = View.VISIBLE
                }
            }
            LogUtils.e("弹框类型：$value $list")
        }
    }

    /**
     * 获取天气
     */
    private fun fetchWeather() {
        var lc = MyApplication.init().tencentLocation
        // Without a located city, a toast asks for a region and no request is sent.
        if (lc?.city != null) {
            city = lc.city
        } else { ToastUtils.showShort("请先确定地区")
            return
        }

        UserApi.getInstance().getWeather(city, object : HttpCallbacks.HttpCallback {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(r: String?, vararg params: String?) {
                var weatherInfo = Gson().fromJson(r, WeatherInfo::class.java)
                LogUtils.e("getWeather：$weatherInfo > $city")

                var brief = weatherInfo.wind_class.replace("≤", "")
                // toInt throws NumberFormatException when the text left after removing ℃ is not a
                // plain integer.
                var temp = weatherInfo.temperature.replace("℃", "").toInt()
                // Type 0 keeps the phenomenon. Under the range flag, a temperature of 25 becomes
                // "25~30".
                if (weatherType == 0) {
                    phenomenonEdit.setText(weatherInfo.info)
                    temperatureEdit.setText(temp.toString())
                    if (WatermarkUtils.showsWindDirection()) {
                        info1Text.text = weatherInfo.wind_dir
                    } else if (WatermarkUtils.usesTemperatureRange()) {
                        temperatureEdit.setText("${temp}~${temp + 5}")
                    }
                } else {
                    // Type 1 puts the wind direction in the phenomenon field. The last two
                    // branches write a two-degree range, so 25 becomes "25 ~ 27" with the spaced
                    // flag or "25~27" without it.
                    phenomenonEdit.setText(weatherInfo.wind_dir)
                    if (WatermarkUtils.usesDegreeSign()) {
                        temperatureEdit.setText(temp.toString())
                    } else if (WatermarkUtils.showsFullWeather()) {
                        temperatureEdit.setText(temp.toString())
                        phenomenonEdit.setText("${weatherInfo.info} ${weatherInfo.wind_dir}$brief 湿度${weatherInfo.humidity}")
                    } else if (WatermarkUtils.usesSpacedRange()) {
                        temperatureEdit.setText("$temp ~ ${temp + 2}")
                    } else {
                        temperatureEdit.setText("$temp~${temp + 2}")
                    }
                }

                // Rebuilds the picker options and preloads both info lines so nextText can show
                // them.
                if (WatermarkUtils.usesWeatherOptions()) {
                    showWeatherInfo(weatherInfo)
                    info1Text.setText("${weatherInfo.wind_dir}$brief")
                    info2Text.setText("湿度${weatherInfo.humidity}")
                }
            }

            // Failures are only logged, and the fields keep their current text.
            override fun onError(errno: Int, strMsg: String?, vararg params: String?) {
                Log.e("获取天气失败", "" + strMsg)
            }

            override fun onFinal() {}
        })
    }

    private fun initIconList() {
        imgRecycler.visibility = View.VISIBLE
        // Items are the icon resource ids from WatermarkUtils2.getWeatherIcons(), and an item's
        // layout position is the index stored in selectedIndex.
        var adapter = object : c_2<Int, e_2>(R.layout.item_weather_icon, WatermarkUtils2.getWeatherIcons()) {
            override fun B(helper: e_2, item: Int?) {
                // check_on is passed for the item whose position equals selectedIndex and check_un
                // for the others. Position 5 shows selectTv in place of its icon, and item!!
                // throws if the list holds a null id.
                helper.c0(R.id.selectIv, if (selectedIndex == helper.layoutPosition) R.mipmap.check_on else R.mipmap.check_un)
                helper.Q<TextView>(R.id.selectTv).visibility = if (helper.layoutPosition == 5) View.VISIBLE else View.GONE
                helper.Q<ImageView>(R.id.icon).let {
                    it.setImageResource(item!!)
                    it.visibility = if (helper.layoutPosition == 5) View.GONE else View.VISIBLE
                }
            }
        }
        // Stores the tapped position, and notifyDataSetChanged redraws every item so the earlier
        // check mark clears.
        adapter.w1 { _, _, position ->
            selectedIndex = position
            adapter.notifyDataSetChanged()
        }
        // Lays the icons out three per row.
        imgRecycler.layoutManager = GridLayoutManager(context, 3)
        imgRecycler.adapter = adapter
    }

    /**
     * Example: mode 2 with info lines 东风3级 and 湿度60 gives " 东风3级 湿度60". Modes other than 1 and 2
     * add nothing.
     */
    private fun getSuffix() = if (mode == 1) " ${info1Text.text}" else if (mode == 2) " ${info1Text.text} ${info2Text.text}" else ""

    override fun onClick(v: View?) {
        if (v == sureText) {
            // This is written before validation, so it is set even when an empty temperature stops
            // the confirm.
            MyApplication.init().pendingCount = selectedIndex
            when (weatherType) {
                0 -> {
                    // Example: phenomenon 晴, temperature 25 and mode 1 with info1 东风3级 send "晴 25℃
                    // 东风3级".
                    var s = "${phenomenonEdit.text} ${temperatureEdit.text}℃"
                    LogUtils.e("内容" + s + " " + getSuffix())
                    if (WatermarkUtils.usesDegreeHint()) {
                        s = "${phenomenonEdit.text} ${temperatureEdit.text}°"
                    } else if (WatermarkUtils.showsWindDirection()) {
                        s = "${phenomenonEdit.text} ${info1Text.text} ${temperatureEdit.text}℃"
                    }
                    // An empty temperature shows a toast and keeps the dialog open.
                    if (temperatureEdit.text.toString().isEmpty()) {
                        ToastUtils.showShort("请输入内容")
                        return
                    }
                    // Range texts put the temperature first without a suffix, e.g. "25~30℃ 晴".
                    if (WatermarkUtils.usesTemperatureRange()) {
                        var s = "${temperatureEdit.text}℃ ${phenomenonEdit.text}"
                        callback(s, selectedIndex, checked, mode)
                    } else {
                        callback(s + getSuffix(), selectedIndex, checked, mode)
                    }
                }
                1 -> {
                    if (temperatureEdit.text.toString().isEmpty()) {
                        ToastUtils.showShort("请输入内容")
                        return
                    }
                    // The degree-sign form puts the phenomenon first, and the other form puts the
                    // temperature first and appends the mode suffix.
                    if (WatermarkUtils.usesDegreeSign()) {
                        var s = "${phenomenonEdit.text} ${temperatureEdit.text}°"
                        callback(s, selectedIndex, checked, mode)
                    } else {
                        var s = "${temperatureEdit.text}℃ ${phenomenonEdit.text}"
                        callback(s + getSuffix(), selectedIndex, checked, mode)
                    }
                }
            }
            // dialog is assigned by show(), and the !! requires show to have run before any
            // confirm.
            dialog!!.dismiss()
        } else if (v == cancelIcon || v == backIcon) {
            dialog!!.dismiss()
        } else if (v == rebuildText) {
            fetchWeather()
        } else if (v == divText) {
            dialog?.dismiss()
            // Hands over to SettingItemDialog with the same title and value. Its result is
            // forwarded with this dialog's checked and mode, its lambda's selectedIndex shadows
            // the property, and its third argument is ignored.
            SettingItemDialog(context, title, value, { content, selectedIndex, value ->
             callback(content, selectedIndex, checked, mode)
            }, false, checked, false, selectedIndex).show()
        } else if (v == nextText) {
            // Switches from the picker to the info layout, showing as many info lines as mode
            // selects.
            infoLayout.visibility = View.VISIBLE
            weatherLayout.visibility = View.GONE

            when (mode) {
                1 -> {
                    info1Text.visibility = View.VISIBLE
                    info2Text.visibility = View.GONE
                }
                2 -> {
                    info1Text.visibility = View.VISIBLE
                    info2Text.visibility = View.VISIBLE
                }
                else -> {
                    info1Text.visibility = View.GONE
                    info2Text.visibility = View.GONE
                }
            }
        }
    }

    fun show() {
        // A new DialogBuilder is created on each call and kept so onClick can dismiss it.
        dialog = DialogBuilder(context)
        dialog!!.setContentView(view).setPosition(DialogPosition.CENTER).show()
    }

    /**
     * Stays null until show() runs.
     */
    var dialog: DialogBuilder? = null

}
