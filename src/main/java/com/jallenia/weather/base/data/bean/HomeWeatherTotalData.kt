/*
 * Pairs the home weather readings with the place they belong to.
 */
package com.jallenia.weather.base.data.bean

data class HomeWeatherTotalData(val weatherHomeBean: WeatherHomeBean, val selectPlace: PlaceBean)
