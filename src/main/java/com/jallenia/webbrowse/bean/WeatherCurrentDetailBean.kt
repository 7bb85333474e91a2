package com.jallenia.webbrowse.bean

/**
 * Readings are mostly strings. When a JSON field is missing, the value stays empty, or zero for
 * the Int fields.
 */
class WeatherCurrentDetailBean {
    var apparenTemp: String = "" //体感温度
    var aqi: String = "" //aqi数值
    var aqiEnum: Int = 0
    var co: String = "" //一氧化碳
    var humidity: String = "" //湿度
    var no2: String = "" //二氧化氮
    var o3: String = "" //臭氧
    var pm10: String = ""
    var pm25: String = ""
    var skycon: Int = 0
    var temp: String = "" //当前温度
    var ultraviolet: String = "" //紫外线
    var updateTime: String = "" //更新时间
    var visibility: String = "" //能见度
    var pressure: String = "" //气压
    var windDirection: Int = 0 //风向
    var windSpeed: Int = 0 //风速
    var so2: String = "" //二氧化硫
    var aqiSuggestDesc: String = "" //aqi描述
}
