package com.jallenia.ad.util

import android.content.Context
import com.google.gson.Gson
import unnamed.AppHolder

/**
 * Key-value store of the app, kept in SharedPreferences (MMKV's native library does not load here).
 * get(key, default) answers in the type of the default; objects are kept as JSON with their class,
 * get(key) gives the stored value back.
 */
object MMKVUtil {
    private const val CLASS_SUFFIX = "#class"
    private val gson = Gson()

    private val prefs get() = AppHolder.appContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun save(key: String, value: Any?) {
        val editor = prefs.edit().remove(key).remove(key + CLASS_SUFFIX)
        when (value) {
            null -> {}
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, gson.toJson(value)).putString(key + CLASS_SUFFIX, value.javaClass.name)
        }
        editor.apply()
    }

    fun get(key: String, default: Any? = null): Any? {
        val stored = prefs.all[key] ?: return default
        return when (default) {
            null -> prefs.getString(key + CLASS_SUFFIX, null)
                ?.let { gson.fromJson(stored as String, Class.forName(it)) } ?: stored
            is String -> stored.toString()
            is Int -> (stored as? Number)?.toInt() ?: default
            is Long -> (stored as? Number)?.toLong() ?: default
            is Float -> (stored as? Number)?.toFloat() ?: default
            else -> stored
        }
    }
}
