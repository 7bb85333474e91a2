package com.jallenia.weather.base.data.net

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    /** The backend's address: the "backend.url" system property, else the stand-in's default port on this machine. */
    @JvmStatic
    var baseUrl: String = System.getProperty("backend.url", "http://127.0.0.1:8090/")

    private val client = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor { logMessage(it) }.setLevel(HttpLoggingInterceptor.Level.BODY))
        .build()

    @Volatile
    private var retrofit: Retrofit? = null

    val weatherService: WeatherService get() = create(WeatherService::class.java)

    @JvmStatic
    fun logMessage(msg: String) {
        Log.d("RetrofitFactory", msg)
    }

    /** A service on the current baseUrl; the Retrofit is rebuilt when baseUrl has changed. */
    fun <T> create(service: Class<T>): T {
        val url = baseUrl
        val r = retrofit?.takeIf { it.baseUrl().toString() == url }
            ?: Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().also { retrofit = it }
        return r.create(service)
    }
}
