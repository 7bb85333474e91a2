/*
 * Requests current weather for the address cached under MMKV_ADDRESS. Any failure is swallowed,
 * including a missing or wrongly typed cached value, which fails the cast.
 */
package com.jallenia.webbrowse.ui.activity

import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.net.getApi

suspend fun WeatherLoader() {
    try {
        val cityId = MMKVUtil.get("MMKV_ADDRESS") as MyAddressBean
        val data = hashMapOf<String, String>()
        // For a cached bean with an empty city and a province set, the province is sent as cityId.
        data["cityId"] = if (cityId.city.isNotEmpty()) cityId.city else cityId.province
        getApi().getCurrentWeatherDetail(data).code
    } catch (it: Throwable) {
        // 请求失败时不做处理
    }
}
