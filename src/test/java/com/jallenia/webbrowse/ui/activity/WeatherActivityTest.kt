/*
 * Starts the weather screen with a stored address and a local backend. It then polls the
 * RetrofitFactory log until an entry contains the current-weather request for that city, failing
 * after ten seconds.
 */
package com.jallenia.webbrowse.ui.activity

import android.os.Looper
import backend.BackendServer
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.weather.base.data.net.RetrofitFactory
import com.jallenia.webbrowse.bean.MyAddressBean
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {
    @Test
    fun requestsTheCurrentDetailOfTheStoredAddress() {
        RetrofitFactory.baseUrl = "http://127.0.0.1:${BackendServer.start(0)}/"
        MMKVUtil.save("MMKV_ADDRESS", MyAddressBean("上海市", 31.230416, 121.473701, "上海市"))
        Robolectric.buildActivity(WeatherActivity::class.java).setup()

        // The city is URL-encoded as UTF-8 to match the path as it appears in the log.
        val request = "weather/current?cityId=" + URLEncoder.encode("上海市", "UTF-8")
        val end = System.currentTimeMillis() + 10_000
        while (ShadowLog.getLogsForTag("RetrofitFactory").none { request in it.msg }) {
            assertTrue("no request for the stored city", System.currentTimeMillis() < end)
            Thread.sleep(20)
            // Idling after each sleep lets main-thread callbacks of the request run.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
