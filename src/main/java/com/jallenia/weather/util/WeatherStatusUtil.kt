package com.jallenia.weather.util

import android.widget.ImageView
import com.uvllq.fr.R

/** Sky condition codes (skycon) of the backend: 1 clear, 2 partly cloudy, 3 overcast, 4 haze, 5-7 rain, 8 snow, 9 fog. */
object WeatherStatusUtil {
    private val names = arrayOf("未知", "晴", "多云", "阴", "霾", "小雨", "中雨", "大雨", "雪", "雾")

    fun getWeatherName(skycon: Int): String = names.getOrElse(skycon) { names[0] }

    /** Colours the page top by the sky condition and fades its picture in. */
    fun setBgAnimationByStatus(bg: ImageView, bgImg: ImageView, skycon: Int) {
        bg.setImageResource(
            when (skycon) {
                1 -> R.color.weather_bg_clear
                2, 3 -> R.color.weather_bg_cloudy
                5, 6, 7 -> R.color.weather_bg_rain
                8 -> R.color.weather_bg_snow
                else -> R.color.weather_bg_haze
            }
        )
        bgImg.setImageResource(if (skycon in 5..8) R.drawable.weather_bg_fall else R.drawable.weather_bg_light)
        bgImg.alpha = 0f
        bgImg.animate().alpha(1f).setDuration(800).start()
    }
}
