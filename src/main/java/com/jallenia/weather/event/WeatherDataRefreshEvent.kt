package com.jallenia.weather.event

import com.amap.api.location.AMapLocation

/** Asks the weather page to reload its place; a null location makes it locate afresh. */
class WeatherDataRefreshEvent(val aMapLocation: AMapLocation?)
