/*
 * A place: city, province, latitude and longitude.
 */
package com.jallenia.webbrowse.bean

data class MyAddressBean(val city: String, val lat: Double, val lon: Double, val province: String)
