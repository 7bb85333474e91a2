/*
 * Wraps the current readings that the weather page's rows show.
 */
package com.jallenia.weather.base.data.bean

import com.jallenia.webbrowse.bean.WeatherCurrentDetailBean

data class WeatherHomeBean(val realtimeData: WeatherCurrentDetailBean)
