/*
 * Robolectric tests of the splash screen's token flow against a local backend. The backend is
 * started once for the class on a free port. Setup points the network client at it, clears the
 * in-memory token and sets a device id. One test agrees to the policy and logs in, then checks
 * that a later launch with the backend unreachable restores the stored token. The other checks the
 * lookup order, prefs first, then the saved user's JSON, then login, and that a refused login
 * shows a toast and starts nothing until the splash timeout is called.
 */
package com.jallenia.webbrowse.ui.activity

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.weather.base.data.net.RetrofitFactory
import com.uvllq.fr.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class SplashActivity1Test {
    companion object {
        /**
         * Port 0 lets the server choose a free port; the returned number is shared by every test
         * in the class.
         */
        private val port = BackendServer.start(0)
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each use fetches the preferences again; mode 0 is MODE_PRIVATE.
     */
    private val tokens get() = app.getSharedPreferences("user_token", 0)
    private val userJson get() = app.getSharedPreferences("user_info_bean_json", 0)

    @Before
    fun reset() {
        RetrofitFactory.baseUrl = "http://127.0.0.1:$port/"
        UserSession.token = null
        // A non-empty device id, which the backend accepts for login.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    // each launch is destroyed after its check, which stops its timers
    private fun launch() = Robolectric.buildActivity(SplashActivity1::class.java).setup()

    /**
     * Polls for up to five seconds. Each round advances the main looper's clock by 50 ms so that
     * posted delays fire, then sleeps 20 ms so that network threads can answer.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Waits until any activity has been started, requires it to be the main screen, and destroys
     * the splash so its timers stop.
     */
    private fun assertHome(splash: ActivityController<SplashActivity1>) {
        waitFor { shadowOf(splash.get()).peekNextStartedActivity() != null }
        assertEquals("com.jallenia.webbrowse.ui.main.MainActivity", shadowOf(splash.get()).nextStartedActivity.component!!.className)
        splash.destroy()
    }

    @Test
    fun firstLaunchAgreesAndLogsInThenTheNextRestoresTheToken() {
        val splash = launch()
        val first = splash.get()
        // The agreement dialog appears asynchronously, and nothing may be started while it is
        // shown.
        waitFor { first.supportFragmentManager.findFragmentByTag("agreement")?.view != null }
        assertNull(shadowOf(first).peekNextStartedActivity())
        first.supportFragmentManager.findFragmentByTag("agreement")!!.requireView().findViewById<TextView>(R.id.tv_agree).performClick()
        assertHome(splash)
        val token = tokens.getString("user_token", null)
        assertNotNull(token)
        assertEquals(token, UserSession.token)

        // no login this time: the backend is gone
        RetrofitFactory.baseUrl = "http://127.0.0.1:1/"
        // Cleared so the check below shows the token was read back from storage and not left over
        // in memory.
        UserSession.token = null
        assertHome(launch())
        assertEquals(token, UserSession.token)
    }

    @Test
    fun tokenFromPrefsThenSavedUserElseLoginWhoseRefusalShowsTheToast() {
        // The policy is already agreed, so no dialog holds the flow.
        MMKVUtil.save("isAgreePolicy", true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "") // the backend refuses it
        userJson.edit().putString("user_info_bean_json", """{"token":"j"}""").commit()
        tokens.edit().putString("user_token", "p").commit()
        // With both stored, the prefs token "p" wins over the saved user's "j".
        assertHome(launch())
        assertEquals("p", UserSession.token)

        // With the prefs cleared, the token comes from the saved user's JSON.
        tokens.edit().clear().commit()
        UserSession.token = null
        assertHome(launch())
        assertEquals("j", UserSession.token)

        userJson.edit().clear().commit()
        UserSession.token = null
        val last = launch()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("当前网络环境欠佳，请重试", ShadowToast.getTextOfLatestToast())
        // After the refused login the splash stays where it is.
        assertNull(shadowOf(last.get()).peekNextStartedActivity())

        // the splash timer's turn: the splash ad shows in its container, and when it closes the flow goes on
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-2")
        var shown = false
        // Records whether any view is added to the ad container.
        last.get().mDataBinding.splashAdContainer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown = true }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        last.get().onSplashTimeout()
        assertHome(last)
        assertTrue(shown)
    }
}
