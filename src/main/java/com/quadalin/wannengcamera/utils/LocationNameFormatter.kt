/*
 * Builds location text for watermarks, picking a layout by a watermark id string, and holds the
 * fixed option lists for the bearing and decibel pickers. buildAddress reads the Tencent location
 * held by MyApplication at call time, and the content parameter falls back to that location's
 * place name. buildSearchName builds the same kind of text from a chosen map address instead.
 * getListByTitle and indexOfValue work as a pair: one returns the options for a title, the other
 * finds a selection's position in them.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.MapAddressInfo
import com.tencent.map.geolocation.TencentLocation

object LocationNameFormatter {
    /**
     * Sixteen labels, each a direction word plus an inclusive degree range, together covering
     * 0-359. Each direction appears twice because its span is split in two. getListByTitle returns
     * this same instance, so changes made by a caller show up in later calls.
     */
    var bearingRanges = ArrayList<String>()
    /**
     * Eight 10 dB bands from 0 to 80, each with a loudness label. The lower bands share labels in
     * pairs.
     */
    var decibelLevels = ArrayList<String>()

    init {

        bearingRanges.apply {
            add("北 0-21")
            add("东北 22-41")
            add("东北 42-67")
            add("东 68-87")
            add("东 88-112")
            add("东南 113-132")
            add("东南 133-157")
            add("南 158-177")
            add("南 178-201")
            add("西南 202-221")
            add("西南 222-247")
            add("西 248-269")
            add("西 270-295")
            add("西北 296-315")
            add("西北 316-337")
            add("北 338-359")
        }

        decibelLevels.apply {
            add("0-10 (寂静无声)")
            add("11-20 (寂静无声)")
            add("21-30 (轻声细语)")
            add("31-40 (轻声细语)")
            add("41-50 (正常音量)")
            add("51-60 (正常音量)")
            add("61-70 (有点吵闹)")
            add("71-80 (非常吵闹)")
        }
    }

    /**
     * 去掉方向词汇与空格
     */
    fun stripDirectionWords(text: String): String {
        // Removes spaces and all direction words from a picker label, leaving only the range. For
        // example, "东北 22-41" becomes "22-41".
        return text.replace(" ", "")
            .replace("东南", "")
            .replace("东北", "")
            .replace("西南", "")
            .replace("西北", "")
            .replace("北", "")
            .replace("东", "")
            .replace("南", "")
            .replace("西", "")
    }

    fun resolveTitle(code: String): String = buildAddress(code)

    fun buildAddress(objectId: String, content: String = ""): String {
        val application = MyApplication.getInstance()
        val tencentLocation: TencentLocation? = application.tencentLocation
        val helper = WatermarkUtils
        if (tencentLocation != null) {
            var province = tencentLocation.province
            var city = tencentLocation.city
            var district = tencentLocation.district
            var street = tencentLocation.street
            val streetNumber = tencentLocation.streetNo
            val town = tencentLocation.town
            val village = tencentLocation.village
            // Shadows the parameter so that an empty value can be replaced with the location's
            // place name.
            var content = content
            if (content.isEmpty()) {
                val pname = tencentLocation.name
                content = pname
            }
            // Stops the name repeating when province and city are equal. For example, province
            // "北京市" and city "北京市" give "北京市" instead of "北京市北京市".
            val location = if (province == city) {
                province
            } else {
                "$province$city"
            }

            // Branches are checked top to bottom. The WatermarkUtils level checks come before the
            // explicit id lists, so an id they accept takes that layout. "35.1" always uses the
            // town layout. Any id not listed gives an empty string. Where replace("市", "") is
            // used, "深圳市" becomes "深圳".
            return when {
                // 镇级别
                helper.isTownLevel(objectId) || objectId == "35.1" -> "${location}$district${town}·${content}"
                // 街道级别
                helper.isStreetLevel(objectId) -> "${location}$district${street}$streetNumber${content}"
                // 城市级别
                helper.isCityLevel(objectId) -> {
                    // With no province, the district and street are added so the text still
                    // carries detail. Otherwise only the city precedes the content.
                    if (province == null || province.isEmpty()) {
                        "${city}$district${street}·${content}"
                    } else {
                        "${city}·${content}"
                    }
                }
                // 其他类型
                else -> when (objectId) {
                    "3", "4", "5" -> {
                        "${content}"
                    }

                    "6", "11", "94", "102", "106", "11.1", "11.2", "11.3", "11.4", "11.5", "11.6", "11.7", "11.8", "11.9", "11.10" -> {
                        "${location}$district${town}${content}"
                    }

                    "18", "69", "70", "71", "72", "80" -> {
                        "${city.replace("市", "")}·${content}"
                    }

                    "119", "13.2", "13.3" -> {
                        "${city}${district}·${content}"
                    }

                    "55", "57", "57.1", "57.2", "58", "58.1" -> {
                        "${location}${district}${town}·${content}"
                    }

                    "68", "81" -> {
                        "${city.replace("市", "")}${content}"
                    }

                    "77" -> {
                        "${content}·${city.replace("市", "")}"
                    }

                    "82" -> {
                        "$location$district${town}${streetNumber}${content}"
                    }

                    "52" -> {
                        "$city$district${town}${streetNumber}${content}"
                    }

                    "56" -> {
                        "${location}${district}${town} · ${content}"
                    }

                    "14" -> {
                        "${city}${content}"
                    }

                    "1", "2", "13", "16", "17", "19", "21", "22", "24", "25", "26", "27", "28", "30", "31", "32", "37", "38", "40", "41", "42", "43", "49", "50", "51", "59", "60", "61", "62", "67", "78", "92", "95", "98", "103", "16.1", "17.1", "24.1", "41.1" -> {
                        "${city}·${content}"
                    }

                    // 未列出的水印返回空字符串
                    else -> {
                        ""
                    }
                }
            }

        } else {
            // Without a current location the result is empty, the same as for an unlisted id.
            return ""
        }
    }

    fun buildSearchName(waterId: String, info: MapAddressInfo): String {
        // Default city·name layout, kept when no branch below matches.
        var searchName = "${info.city}·${info.name}"

        // The first matching branch wins. Ids that WatermarkUtils.isSimpleLocation accepts go to
        // the full-address layout without the separator.
        when {
            waterId in listOf("13.2", "13.3", "119") -> {
                searchName = "${info.city}${info.district}·${info.name}"
            }

            waterId in listOf("6", "7", "8", "9", "10") || WatermarkUtils.isSimpleLocation(waterId) ||
                    waterId in listOf("12", "23", "46", "47", "53", "54", "82", "94", "97", "102", "105", "106", "108") -> {
                searchName = "${info.province}${info.city}${info.district}${info.address}${info.name}"
            }

            waterId in listOf("13.1", "15.1", "20", "33", "34", "35", "35.1", "36", "39", "44", "45", "55", "56", "57", "57.1", "57.2", "58", "58.1", "64", "65", "66", "73", "74", "75", "76", "83", "84", "85", "86", "87", "88", "89", "90", "91", "93", "96", "99", "100", "101", "107") -> {
                searchName = "${info.province}${info.city}${info.district}${info.address}·${info.name}"
            }

            waterId in listOf("14", "81", "68") -> {
                searchName = "${info.city}${info.name}"
            }

            waterId == "77" -> {
                // For example, name "公园" and city "杭州市" give "公园杭州". Unlike buildAddress for "77",
                // there is no separator.
                searchName = "${info.name}${info.city.replace("市", "")}"
            }

            waterId == "52" -> {
                searchName = "${info.city}${info.district}${info.address}${info.name}"
            }

            waterId in listOf("3", "4", "5") -> {
                searchName = info.name
            }
        }

        // Logs the whole address info at error level on every call.
        LogUtils.e("搜索：${info}")
        return searchName
    }

    fun getListByTitle(titleInfo: String): ArrayList<String> {
        // Titles must match exactly. An unknown title gets a new empty list, while a known title
        // gets the shared list itself.
        return if (titleInfo == "方位角") {
            bearingRanges
        } else if (titleInfo == "分贝") {
            decibelLevels
        } else ArrayList()
    }

    /**
     * Compares whole label strings. An unmatched value or title returns 0, the same as the first
     * entry, so a missing selection falls back to the first option.
     */
    fun indexOfValue(titleInfo: String, value: String): Int {
        return if (titleInfo == "方位角") {
            for (index in bearingRanges.indices) {
                if (value == bearingRanges[index]) return index
            }
            0
        } else if (titleInfo == "分贝") {
            for (index in decibelLevels.indices) {
                if (value == decibelLevels[index]) return index
            }
            0
        } else 0
    }
}
