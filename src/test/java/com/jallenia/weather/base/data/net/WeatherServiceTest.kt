package com.jallenia.weather.base.data.net

import android.app.Application
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherServiceTest {
    companion object {
        private val port = BackendServer.start(0)
    }

    @Before
    fun pointAtStandIn() {
        RetrofitFactory.baseUrl = "http://127.0.0.1:$port/"
    }

    @Test
    fun addressListResolvesTheNearestCityWithItsRealtimeWeather() = runBlocking {
        val answer = RetrofitFactory.weatherService.getAddressList("121.4", "31.1", "某小区", 0, 0)
        assertEquals(200, answer.code)
        assertEquals(101020100, answer.data.selectPlace.areaId)
        assertEquals("上海市", answer.data.selectPlace.areaName)
        assertEquals(3, answer.data.weatherHomeBean.realtimeData.skycon)
    }

    @Test
    fun welfareListsOnlyOngoingLotteries() = runBlocking {
        val answer = RetrofitFactory.weatherService.getWelfareData()
        assertEquals(listOf(1, 2), answer.data.ongoingLotteryVoList.map { it.id })
    }
}
