/*
 * Checks whether location services are on, using the application context, and opens the system
 * location settings screen from an activity.
 */
package com.jallenia.weather.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import unnamed.AppHolder

object LocationUtil {
    /** Whether the device's location services are switched on. */
    fun isLocationEnabled(): Boolean {
        val manager = AppHolder.appContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    fun openGpsSettings(activity: Activity) {
        // Nothing is returned. Call isLocationEnabled again afterwards to see whether the user
        // changed the setting.
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
