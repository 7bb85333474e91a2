package com.jallenia.weather.ui.weather.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jallenia.weather.base.data.bean.HomeWeatherTotalData
import com.jallenia.weather.base.data.bean.PlaceBean
import com.jallenia.weather.base.data.bean.WelfareBean
import com.jallenia.weather.base.data.net.RetrofitFactory
import com.jallenia.weather.manager.LocalPlaceManager
import com.jallenia.weather.ui.weather.fragment.WeatherFragment
import com.jallenia.weather.util.CacheUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.IOException

class WeatherViewModel : ViewModel() {
    val welfareData = MutableLiveData<WelfareBean>()
    val localLocationPlaceData = MutableLiveData<PlaceBean>()
    val totalWeatherData = MutableLiveData<HomeWeatherTotalData>()
    /** Set when a load has ended, with its data or without. */
    val loadEnded = MutableLiveData<Unit>()

    private val gson = Gson()
    private var loadJob: Job? = null

    /**
     * Loads the page for the chosen place (LocalPlaceManager.selectPlace), or with none chosen for the place
     * found by adCode, else lon/lat, else name, which then becomes the located place. A newer load replaces
     * a running one. The answer is cached for the next start.
     */
    fun loadAddressList(lon: String? = null, lat: String? = null, name: String? = null, adCode: Int = 0) {
        val areaId = LocalPlaceManager.selectPlace
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val service = RetrofitFactory.weatherService
                val response = service.getAddressList(lon, lat, name, adCode, areaId)
                if (response.code != 200) return@launch
                val total = response.data
                if (areaId <= 0) LocalPlaceManager.locationPlace = total.selectPlace
                LocalPlaceManager.selectPlace = total.selectPlace.areaId
                CacheUtil.updateSharedPreferences(WeatherFragment.CACHE_HOME_DATA, gson.toJson(total))
                totalWeatherData.value = total
                val welfare = service.getWelfareData()
                if (welfare.code == 200) welfareData.value = welfare.data
            } catch (e: IOException) {
                Log.w("WeatherViewModel", "load failed", e)
            } finally {
                if (isActive) loadEnded.value = Unit
            }
        }
    }

    /** The located place kept from an earlier run, if any. */
    fun getLocationPlaceFromLocal() {
        LocalPlaceManager.locationPlace?.let { localLocationPlaceData.value = it }
    }
}
