package com.jallenia.weather.base.data.net

import com.jallenia.weather.base.data.bean.HomeWeatherTotalData
import com.jallenia.weather.base.data.bean.WelfareBean
import com.jallenia.webbrowse.net.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {
    /** The place is found by areaId, else adCode, else lon/lat (nearest), else name; null or 0 means not given. */
    @GET("weather/addressList")
    suspend fun getAddressList(
        @Query("lon") lon: String?,
        @Query("lat") lat: String?,
        @Query("name") name: String?,
        @Query("adCode") adCode: Int,
        @Query("areaId") areaId: Int
    ): BaseResponse<HomeWeatherTotalData>

    @GET("weather/welfare")
    suspend fun getWelfareData(): BaseResponse<WelfareBean>
}
