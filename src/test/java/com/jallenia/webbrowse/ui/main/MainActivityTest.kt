/*
 * Robolectric tests of the home activity. The launch helper stores the policy and red-packet
 * flags, grants location only to a user who agreed, sets the activity up, and by default closes
 * the interstitial it starts, because the start-up chain waits on that ad. The started helper
 * drains the shadow's queue of started intents up to the first one of the wanted class, so every
 * check consumes the intents queued before it. Shared static state, such as the current snackbar
 * and the ad-close callbacks, is cleared before each test. Most steps idle the main looper so that
 * posted work runs before the asserts.
 */
package com.jallenia.webbrowse.ui.main

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.jallenia.weather.base.data.net.RetrofitFactory
import com.jallenia.weather.ui.weather.viewmodel.WeatherViewModel
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.ad.insert.LocalInsertAdActivity
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketRewardDialog
import com.jallenia.weather.ui.main.MainWeatherActivity
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.ClearInternetActivity
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity
import com.uvllq.fr.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import com.jallenia.ad.SQAdManager
import unnamed.BrowseDatabaseHolder
import unnamed.CommonHelper
import unnamed.GoHomeEvent
import unnamed.SnackbarPresenter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both location permissions are requested and granted together.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Before
    fun reset() {
        // Static state from earlier tests is dropped, so a snackbar or close callback seen here
        // comes from this test.
        SnackbarPresenter.currentSnackbar = null
        LocalInsertAdActivity.onClosed.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starts the home screen as a user who agreed to the policy earlier, allowed location and claimed the new user's
     * red packet, and closes the interstitial that it shows first.
     */
    private fun launch(agreed: Boolean = true, claimed: Boolean = true, closeAd: Boolean = true): MainActivity {
        MMKVUtil.save("isAgreePolicy", agreed)
        MMKVUtil.save("isOneSign_KEY", claimed)
        // Granting only for an agreed user lets the first-run test see the permission request.
        if (agreed) shadowOf(app).grantPermissions(*location)
        // Stored in the field so tests can drive pause and resume later.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        if (closeAd) controller.get().closeAd()
        return controller.get()
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** The user closes the interstitial that the activity started; until then the start-up chain waits. */
    private fun Activity.closeAd() {
        // The interstitial is built from the intent the activity started, and !! fails the test if
        // there was none. Tapping close and running the ad to destroy, then idling, lets the chain
        // go on.
        val ad = Robolectric.buildActivity(LocalInsertAdActivity::class.java, started(LocalInsertAdActivity::class.java)!!).setup()
        ad.get().findViewById<View>(R.id.bt_close).performClick()
        ad.pause().stop().destroy()
        idle()
    }

    /** The next screen the activity started of the given class, skipping others (e.g. interstitials). */
    private fun Activity.started(screen: Class<*>): Intent? =
        generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun copy(text: String) {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty; only the text is read.
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }

    @Test
    fun homeAndMinePagesSwitchFromTheBottomBarAndOpenTheirScreens() {
        val activity = launch()
        val binding = activity.mDataBinding
        activity.click(R.id.tv_search)
        // The search dialog is held by the child manager of the first fragment.
        val search = activity.supportFragmentManager.fragments[0].childFragmentManager
            .findFragmentByTag("mainSearchDialog") as SearchDialog
        // Dismissing and tapping again checks that the same instance is shown and added again.
        search.dismiss()
        activity.click(R.id.tv_search)
        assertTrue(search.isShowing && search.isAdded)
        activity.click(R.id.tv_weather)
        assertTrue(activity.started(MainWeatherActivity::class.java) != null)

        // test_3 selects the second page.
        activity.click(R.id.test_3)
        assertEquals(1, binding.viewPager.currentItem)
        // Each entry on the second page and the screen it must start.
        val screens = mapOf(
            R.id.tv_mine_history to CollectionHistoryActivity::class.java,
            R.id.tv_mine_download to DownloadActivity::class.java,
            R.id.tv_mine_clear to ClearInternetActivity::class.java,
            R.id.tv_mine_junk to com.jallenia.webbrowse.ui.activity.CleanActivity::class.java,
            R.id.tv_mine_setting to SettingActivity::class.java,
        )
        for ((id, screen) in screens) {
            activity.click(id)
            assertTrue(screen.name, activity.started(screen) != null)
        }
        activity.click(R.id.test_1)
        assertEquals(0, binding.viewPager.currentItem)

        // The bar follows the pager, and GoHomeEvent brings the first page back.
        binding.viewPager.setCurrentItem(1, false)
        assertEquals(R.id.test_3, binding.bottomNavigation.selectedItemId)
        EventBus.getDefault().post(GoHomeEvent())
        assertEquals(0, binding.viewPager.currentItem)
        assertEquals(R.id.test_1, binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun firstRunShowsTheAgreementThenAsksForLocation() {
        // Not agreed and the ad left open, so the chain's order can be observed step by step.
        val activity = launch(agreed = false, closeAd = false)
        // The TaskChain log must hold exactly this message listing the steps in order.
        assertTrue(ShadowLog.getLogsForTag("TaskChain").any { it.msg == "你的任务顺序为：INTERSTITIAL_1 PRIVACY INTERSTITIAL_3 " })
        // the agreement comes when the interstitial has closed
        assertNull(activity.supportFragmentManager.findFragmentByTag("agreement"))
        activity.closeAd()
        val agreement = activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        // No permission may be requested while the agreement is open.
        assertNull(shadowOf(activity).lastRequestedPermission)

        agreement.requireView().findViewById<View>(R.id.tv_agree).performClick()
        idle()
        assertNull(shadowOf(activity).lastRequestedPermission)
        // After agreeing, a second interstitial has to close before the location tip and request
        // appear.
        activity.closeAd()
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        assertEquals("读取位置信息是为了定位更精确，提供天气等区域化的服务",
            tip.findViewById<TextView>(R.id.tv_permission_tip).text.toString())
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(location, request.requestedPermissions)

        // The answer closes the tip.
        shadowOf(app).grantPermissions(*location)
        // Both results are 0, PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, location, intArrayOf(0, 0))
        idle()
        assertFalse(tip.isShowing)
    }

    @Test
    fun copiedUrlIsOfferedOnceAndOpens() {
        val url = "https://example.com/copied"
        copy(url)
        var activity = launch()
        // The presenter keeps a reference to the last snackbar; the !! calls fail the test if no
        // tip was shown or the reference was cleared.
        val bar = SnackbarPresenter.currentSnackbar!!.get()!!.view
        assertEquals("是否打开复制网址",
            bar.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // The bar is lifted by 100 dp, converted for the test display's density.
        assertEquals(CommonHelper.dp2px(100, activity), (bar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        bar.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(url, activity.started(BrowseActivity::class.java)!!.getStringExtra("url"))

        // The same address again, then text that is no address: no tip.
        SnackbarPresenter.currentSnackbar = null
        // The same address a second time gives no tip, and neither does plain text on the next
        // launch.
        launch()
        copy("just some text")
        launch()
        assertNull(SnackbarPresenter.currentSnackbar)

        // A page left open at the last run is reopened instead.
        BrowseDatabaseHolder.getInstance().database!!.browseLogDao().insert(BrowseLogBean("https://example.com/last", System.currentTimeMillis()))
        MMKVUtil.save("isNormal", false)
        activity = launch()
        var reopened: Intent? = null
        // Polls up to 100 rounds of 20 ms, about two seconds, because the reopen is not started
        // synchronously.
        for (i in 0 until 100) {
            reopened = activity.started(BrowseActivity::class.java)
            if (reopened != null) break
            Thread.sleep(20)
            idle()
        }
        assertEquals("https://example.com/last", reopened!!.getStringExtra("url"))
        // The launch sets the flag back to true.
        assertTrue(MMKVUtil.get("isNormal", false) as Boolean)
    }

    @Test
    fun newUserClaimsTheRedPacketByVideoThenTheChainGoesOnAndTheBallShowsOnTheHomePage() {
        copy("https://example.com/new")
        // An unclaimed user gets the red-packet dialog. The copied URL gives the chain a visible
        // last step.
        val activity = launch(claimed = false)
        val ball = activity.mDataBinding.ivRed
        assertEquals(View.INVISIBLE, ball.visibility)
        val dialog = activity.supportFragmentManager.findFragmentByTag("newUserRedPacket") as NewUserRedPacketRewardDialog
        dialog.requireView().findViewById<View>(R.id.bt_action).performClick()
        // The reward video screen started for the claim is set up, which together with the idle
        // completes the claim.
        Robolectric.buildActivity(RewardVideoActivity::class.java, activity.started(RewardVideoActivity::class.java)).setup()
        idle()
        // claimed and closed, then the chain went on to its end (the copied-URL tip)
        assertTrue(MMKVUtil.get("isOneSign_KEY", false) as Boolean)
        assertFalse(dialog.isAdded)
        assertNotNull(SnackbarPresenter.currentSnackbar)
        assertEquals(View.VISIBLE, ball.visibility)

        // On the second page the ball's animation is cleared, and a pause and resume there must
        // not bring the ball back into view.
        activity.click(R.id.test_3)
        assertNull(ball.animation)
        controller.pause().resume()
        assertFalse(ball.isShown)
        // Back on the home page, the ball is visible and animated again.
        activity.click(R.id.test_1)
        assertEquals(View.VISIBLE, ball.visibility)
        assertNotNull(ball.animation)
    }

    @Test
    fun weatherEntryShowsOnlyAResolvedPlace() {
        RetrofitFactory.baseUrl = "http://127.0.0.1:${BackendServer.start(0)}/"
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // A first fix for which the entry must keep its plain label once loading has ended.
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -40.0; longitude = -120.0 })
        val activity = launch()
        val home = activity.supportFragmentManager.fragments.first { it is Main3Fragment } as Main3Fragment
        val entry = activity.findViewById<TextView>(R.id.tv_weather)
        // loadEnded belongs to the home fragment's view model and turns non-null when a load
        // finishes.
        val loaded = ViewModelProvider(home)[WeatherViewModel::class.java].loadEnded
        waitFor { loaded.value != null }
        assertEquals("天气", entry.text.toString())
        // A second fix followed by a new location request; the entry must then show the place and
        // temperature from the backend.
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.59; longitude = 114.30 })
        home.requestAMapLocation()
        waitFor { entry.text.toString() == "武汉市 10°" }
    }

    /**
     * Polls for up to ten seconds, sleeping 20 ms and idling the main looper each round.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    @Suppress("DEPRECATION")
    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val activity = launch()
        // The clock is first moved well past start, so the first press is not within two seconds
        // of time zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        activity.onBackPressed()
        idle()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        // Trace: the second press comes 2.5 s after the first, over the two-second window, so it
        // starts a new pair. The third comes 1.5 s after the second and finishes the activity.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromBackgroundShowsTheInterstitialAgain() {
        // Set up by hand, so the ad started on launch is closed directly.
        MMKVUtil.save("isAgreePolicy", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.closeAd()
        // A lifecycle round trip of the activity alone starts no interstitial.
        controller.pause().stop().restart().resume()
        assertNull(activity.started(LocalInsertAdActivity::class.java))
        // Only after the ad manager is told of background and then foreground does the next resume
        // start one.
        SQAdManager.onBackground()
        SQAdManager.onForeground()
        controller.pause().stop().restart().resume()
        assertNotNull(activity.started(LocalInsertAdActivity::class.java))
    }

    @Suppress("DEPRECATION")
    @Test
    fun result999OpensItsContent() {
        val activity = launch()
        // Request code 998 and a cancelled 999 open nothing. Only 999 with RESULT_OK opens its
        // "content" extra as the url.
        shadowOf(activity).callOnActivityResult(998, Activity.RESULT_OK, Intent().putExtra("content", "https://example.com/x"))
        shadowOf(activity).callOnActivityResult(999, Activity.RESULT_CANCELED, Intent().putExtra("content", "https://example.com/x"))
        assertNull(activity.started(BrowseActivity::class.java))
        shadowOf(activity).callOnActivityResult(999, Activity.RESULT_OK, Intent().putExtra("content", "https://example.com/r"))
        assertEquals("https://example.com/r", activity.started(BrowseActivity::class.java)!!.getStringExtra("url"))
    }
}
