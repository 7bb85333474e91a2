/*
 * Wraps string and boolean reads and writes on one app-private preferences file. WeatherViewModel
 * stores its last page answer here as JSON.
 */
package com.jallenia.weather.util

import android.content.Context
import unnamed.AppHolder

/** The weather page's small cache (SharedPreferences "weather_cache"). */
object CacheUtil {
    /**
     * Looked up again on every access, so the app context is first needed only when a call is
     * made.
     */
    private val prefs get() = AppHolder.appContext().getSharedPreferences("weather_cache", Context.MODE_PRIVATE)

    fun getSharedPreferences(key: String): String? = prefs.getString(key, null)

    fun updateSharedPreferences(key: String, value: String) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply()
    }

    fun getSharedPreferencesBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun updateSharedPreferencesBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
