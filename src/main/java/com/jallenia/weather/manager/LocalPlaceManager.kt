package com.jallenia.weather.manager

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.weather.base.data.bean.PlaceBean
import com.jallenia.webbrowse.bean.WeatherCurrentDetailBean

/**
 * The places of the weather page: the located place and the chosen place id are kept across launches,
 * the shown place and its readings only while the app runs. selectPlace 0 means "follow the location".
 */
object LocalPlaceManager {
    private const val KEY_LOCATION_PLACE = "weather_location_place"
    private const val KEY_SELECT_PLACE = "weather_select_place"

    var currentPlace: PlaceBean? = null
    var currentRealTimeWeather: WeatherCurrentDetailBean? = null

    /** The place last found from the device's location. */
    var locationPlace: PlaceBean?
        get() = MMKVUtil.get(KEY_LOCATION_PLACE) as PlaceBean?
        set(value) = MMKVUtil.save(KEY_LOCATION_PLACE, value)

    val locationPlaceId: Int
        get() = locationPlace?.areaId ?: 0

    var selectPlace: Int
        get() = MMKVUtil.get(KEY_SELECT_PLACE, 0) as Int
        set(value) = MMKVUtil.save(KEY_SELECT_PLACE, value)

    /** One location fix; the callback runs on the main thread. */
    fun startAmapLocation(context: Context, callback: (AMapLocation) -> Unit) {
        val client = AMapLocationClient(context)
        client.setLocationListener { location ->
            client.onDestroy()
            callback(location)
        }
        client.startLocation()
    }
}
