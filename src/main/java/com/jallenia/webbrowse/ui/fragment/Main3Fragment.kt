package com.jallenia.webbrowse.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenia.weather.manager.LocalPlaceManager
import com.jallenia.weather.ui.weather.viewmodel.WeatherViewModel
import com.jallenia.webbrowse.dialog.SearchDialog
import com.uvllq.fr.R
import unnamed.ClickDispatcher2
import unnamed.ViewClickDispatcher

/** The home page: the weather entry (place and temperature once located) and the search entry. */
class Main3Fragment : Fragment(R.layout.fragment_main) {
    @JvmField
    var searchDialog: SearchDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_search).setOnClickListener(ClickDispatcher2(12, this))
        view.findViewById<View>(R.id.tv_weather).setOnClickListener(ViewClickDispatcher(13, this))
        showLocalWeather(view.findViewById(R.id.tv_weather))
    }

    fun requestAMapLocation() {
        locateForWeather()
    }
}

/** Shows the loaded place and its temperature on the page's weather entry. */
internal fun Fragment.showLocalWeather(entry: TextView) {
    ViewModelProvider(this)[WeatherViewModel::class.java].totalWeatherData.observe(viewLifecycleOwner) {
        if (it.selectPlace.areaId > 0) entry.text = "${it.selectPlace.areaName} ${it.weatherHomeBean.realtimeData.temp}°"
    }
}

/** Locates the device and loads the weather of that place (a page not yet added does nothing). */
internal fun Fragment.locateForWeather() {
    val context = context ?: return
    val viewModel = ViewModelProvider(this)[WeatherViewModel::class.java]
    LocalPlaceManager.startAmapLocation(context.applicationContext) { location ->
        if (location.errorCode == 0) {
            viewModel.loadAddressList(location.longitude.toString(), location.latitude.toString(), location.aoiName)
        }
    }
}
