package com.jallenia.weather.base.data.bean

/** An areaId of 0 or less means no place was resolved. */
data class PlaceBean(val areaId: Int, val areaName: String, val lon: String, val lat: String)
