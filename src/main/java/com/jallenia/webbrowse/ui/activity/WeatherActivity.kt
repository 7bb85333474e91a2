/*
 * Shows the weather layout and, when the view is initialised, runs WeatherLoader in a coroutine to
 * request current weather for the cached address.
 */
package com.jallenia.webbrowse.ui.activity

import com.jallenia.webbrowse.databinding.ActivityWeatherBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.uvllq.fr.R
import kotlinx.coroutines.launch

class WeatherActivity : BaseActivity<ActivityWeatherBinding>() {



    override fun getLayoutId(): Int {
        return R.layout.activity_weather
    }

    override fun initVar() {}

    override fun initDataObserver() {

    }

    override fun initView() {
        launch { WeatherLoader() }

   }





}
