/*
 * Declares the backend's endpoints as Retrofit suspend interfaces, each answered with a
 * BaseResponse wrapper, and provides factory functions that obtain implementations from
 * RetrofitFactory.
 */
package com.jallenia.webbrowse.net

import com.jallenia.weather.base.data.net.RetrofitFactory
import com.jallenia.webbrowse.bean.AdOpenBean
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.bean.UserBean
import com.jallenia.webbrowse.bean.WeatherCurrentDetailBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** Every answer of the backend: code 200 means success, any other code carries msg and no data. */
data class BaseResponse<T>(val code: Int, val msg: String?, val data: T)

interface AdApi {
    @GET("ad/open")
    suspend fun adOpen(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("version") version: String
    ): BaseResponse<AdOpenBean>
}

interface Api {
    /**
     * Each map entry becomes one query parameter.
     */
    @GET("address/my")
    suspend fun getMyAddressList(@QueryMap map: HashMap<String, String>): BaseResponse<MyAddressBean>

    /**
     * The data type is nullable here, so callers must check it even when code is 200.
     */
    @GET("weather/current")
    suspend fun getCurrentWeatherDetail(@QueryMap map: HashMap<String, String>): BaseResponse<WeatherCurrentDetailBean?>

    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(@Field("deviceId") deviceId: String): BaseResponse<UserBean>
}

fun getAdApi(): AdApi = RetrofitFactory.create(AdApi::class.java)

fun getApi(): Api = RetrofitFactory.create(Api::class.java)
