package com.jallenia.webbrowse.net

import android.app.Application
import backend.BackendServer
import com.jallenia.weather.base.data.net.RetrofitFactory
import com.jallenia.webbrowse.bean.MyAddressBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiTest {
    companion object {
        private val port = BackendServer.start(0)
    }

    @Before
    fun pointAtStandIn() {
        RetrofitFactory.baseUrl = "http://127.0.0.1:$port/"
    }

    @Test
    fun adOpenAnswersTheChannelsSwitchAndAnErrorCodeForAnUnknownChannel() = runBlocking {
        val on = getAdApi().adOpen("4", "001", "1.0.0")
        assertEquals(200, on.code)
        assertEquals(true, on.data.stauts)
        assertEquals(false, getAdApi().adOpen("4", "003", "1.0.0").data.stauts)
        // SplashActivity only reads data.stauts when code == 200
        assertNotEquals(200, getAdApi().adOpen("4", "unknown", "1.0.0").code)
    }

    @Test
    fun myAddressListLocatesTheCaller() = runBlocking {
        val map = hashMapOf("projectId" to "2", "appClient" to "100009", "version" to "1.0.0", "channel" to "002")
        val answer = getApi().getMyAddressList(map)
        assertEquals(200, answer.code)
        assertEquals(MyAddressBean("北京市", 39.904989, 116.405285, "北京市"), answer.data)
    }

    @Test
    fun currentWeatherDetailIsTheCitysReadingsAndAnErrorForAnEmptyCityId() = runBlocking {
        val answer = getApi().getCurrentWeatherDetail(hashMapOf("cityId" to "101280101"))
        assertEquals(200, answer.code)
        assertEquals("19", answer.data!!.temp)
        assertEquals(5, answer.data!!.skycon)
        assertEquals(404, getApi().getCurrentWeatherDetail(hashMapOf("cityId" to "")).code)
    }

    @Test
    fun loginIssuesOneTokenPerDevice() = runBlocking {
        val first = getApi().login("device-a").data.token
        assertEquals(first, getApi().login("device-a").data.token)
        assertNotEquals(first, getApi().login("device-b").data.token)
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
