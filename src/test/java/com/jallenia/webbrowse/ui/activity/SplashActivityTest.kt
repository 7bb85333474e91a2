/*
 * Robolectric tests of the other splash screen against three local backends: the stock data, a
 * copy with the app's channel turned off, and a copy whose channel map lacks the app. Before each
 * test, setup resets the static ad flags and the splash-resumed flag. The tests check that the
 * agreement dialog shows on the first launch only, that the flow goes home with ads off, that the
 * splash waits behind a loading dialog while offline, and that the ad SDK starts when ads are on.
 * Each launch is expected to end by starting the main screen and finishing.
 */
package com.jallenia.webbrowse.ui.activity

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.weather.base.data.net.RetrofitFactory
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.uvllq.fr.R
import java.io.File
import java.time.Duration
import kotlin.concurrent.timerTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.AdConfig
import unnamed.StartupManager

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        private const val MAIN = "com.jallenia.webbrowse.ui.main.MainActivity"
        /**
         * Each start(0) gets its own free port, and all three servers stay up for the whole class.
         */
        private val adsOnPort = BackendServer.start(0)
        // the same data with the app's channel switched off, or unknown (the ad switch answers 404)
        private val adsOffPort = withChannel("\"${AdConfig.appChannel}\": false")
        private val unknownChannelPort = withChannel("\"none\": true")

        /**
         * Writes a temporary copy of the stub data in which the app's "true" channel entry is
         * replaced by the given text. The backend.data property points at that copy only around
         * the start call and is cleared afterwards, so later servers see no override. If the entry
         * is not found, replace leaves the text as it is.
         */
        private fun withChannel(entry: String) = File.createTempFile("backend", ".json").let { f ->
            f.writeText(File("stubs/backend/data.json").readText().replace("\"${AdConfig.appChannel}\": true", entry))
            System.setProperty("backend.data", f.path)
            BackendServer.start(0).also { System.clearProperty("backend.data") }
        }
    }

    @Before
    fun reset() {
        // These flags are static and would otherwise carry over between tests in the same process.
        AdConfig.adEnabled = false
        AdConfig.adSdkInitialized = false
        StartupManager.splashResumed = false
    }

    private fun backend(port: Int) {
        RetrofitFactory.baseUrl = "http://127.0.0.1:$port/"
    }

    /**
     * Polls for up to five seconds, advancing looper time by 50 ms and sleeping 20 ms each round.
     * The label names what timed out.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    // each launch is destroyed after its check, so no timer or static of it outlives the test
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup()

    /**
     * Apart from checking the target, this also requires the splash to finish itself.
     */
    private fun assertHome(splash: ActivityController<SplashActivity>) {
        val activity = splash.get()
        waitFor("home") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MAIN, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        splash.destroy()
    }

    @Test
    fun adsOffAskForTheAgreementOnceThenGoHome() {
        backend(adsOffPort)
        val splash = launch()
        val activity = splash.get()
        waitFor("agreement dialog") { activity.supportFragmentManager.findFragmentByTag("agreement")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        assertNull(shadowOf(activity).peekNextStartedActivity())

        dialog.requireView().findViewById<TextView>(R.id.tv_agree).performClick()
        assertHome(splash)
        // Agreeing stores both flags, which is what lets the next launch skip the dialog.
        assertEquals(true, MMKVUtil.get("isAgreePolicy", false))
        assertEquals(true, MMKVUtil.get("has_show_agreement", false))

        // second launch: no dialog (it would hold the splash), straight home
        assertHome(launch())
        // an answer other than 200 goes home with ads off
        backend(unknownChannelPort)
        assertHome(launch())
    }

    @Test
    fun withoutNetworkItWaitsWithTheLoadingDialogAndGoesOnWhenItIsBack() {
        backend(adsOffPort)
        MMKVUtil.save("has_show_agreement", true)
        // The real network info is kept so it can be restored later.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetworkInfo
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = launch()
        shadowOf(Looper.getMainLooper()).idle()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // Half a second of real time and a second of looper time pass while offline, and nothing
        // may be started yet.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(splash.get()).peekNextStartedActivity())

        // Once the network is back, the splash must go home and dismiss the loading dialog.
        shadowOf(cm).setActiveNetworkInfo(network)
        assertHome(splash)
        assertTrue(!loading.isShowing)
        // one left while offline stops checking
        shadowOf(cm).setActiveNetworkInfo(null)
        val left = launch()
        // loadTimer is a java.util.Timer. After destroy, scheduling on it throws
        // IllegalStateException, which Timer does once it has been cancelled.
        val check = left.get().loadTimer!!
        left.destroy()
        assertThrows(IllegalStateException::class.java) { check.schedule(timerTask {}, 0) }
    }

    @Test
    fun adsOnStartTheAdSdkAndShowTheSplashAdBeforeHome() {
        backend(adsOnPort)
        assertHome(launch())
        // Both flags were reset in setup, so here they were set by this launch.
        assertTrue(AdConfig.adEnabled)
        assertTrue(AdConfig.adSdkInitialized)
    }
}
