/*
 * Opens the weather screen and adds into fl_weather a WeatherFragment created with a null
 * argument.
 */
package com.jallenia.weather.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.weather.ui.weather.fragment.WeatherFragment
import com.uvllq.fr.R

/** The weather screen: hosts WeatherFragment, which locates the device itself. */
class MainWeatherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_weather)
        // This runs only on a fresh start: after recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_weather, WeatherFragment.newInstance(null)).commit()
        }
    }

    companion object {
        fun gotoActivity(context: Context) {
            context.startActivity(Intent(context, MainWeatherActivity::class.java))
        }
    }
}
