/*
 * Reads and writes boolean settings in one private SharedPreferences file. getInstance wraps the
 * application context, so each call makes a new wrapper over the same file.
 */
package com.zenrelor.pictureold.lib.utils

import android.content.Context
import android.content.SharedPreferences

/** A small key-value store in the app's "sp_utils" preferences. */
class SpUtils private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE)

    fun put(key: String, value: Boolean) {
        // apply() writes to disk in the background; a read right after still sees the new value.
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun get(key: String, default: Boolean): Any = getBoolean(key, default)

    /** Numbered on/off settings, stored as "flag_<n>". */
    fun hasFlag(flag: Int): Boolean = getBoolean("flag_$flag")

    companion object {
        const val KEY_PROMPT_SHOWN = "prompt_shown"

        @JvmStatic
        fun getInstance(context: Context): SpUtils = SpUtils(context.applicationContext)
    }
}
