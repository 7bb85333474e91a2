/*
 * Robolectric tests of the settings screen and the screens reached from it. A shared helper taps
 * an entry, checks the class the started intent targets, launches that class with the same intent
 * and taps its back control. It returns the opened screen, so second-level entries can be tested
 * from it. Other tests check that the policy rows load their pages into a WebView, that the chosen
 * search engine changes what an empty search opens, and that logging out clears the token from
 * memory and both preference files.
 */
package com.jallenia.webbrowse.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.base.WebViewActivity
import com.uvllq.fr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * Runs the activity through Robolectric's full start-up lifecycle; a null intent lets
     * Robolectric supply a default one.
     */
    private fun <T : Activity> launch(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    // Taps the entry, checks the screen it starts, opens that screen and taps its back control.
    private fun <T : Activity> openAndClose(from: Activity, entry: Int, screen: Class<T>): T {
        from.findViewById<android.view.View>(entry).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so each tap is checked
        // against the intent it produced and not an older one.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val opened = launch(screen, intent)
        opened.findViewById<android.view.View>(R.id.iv_back).performClick()
        // The screen's simple name is the failure message, which shows the screen that did not
        // finish.
        assertTrue(screen.simpleName, opened.isFinishing)
        return opened
    }

    @Test
    fun eachScreenOpensFromItsEntryAndBackClosesIt() {
        // The personal entry's target depends on the session at tap time: with no token it leads
        // to login, and after a token is set it leads to the personal screen.
        UserSession.token = null
        val settings = launch(SettingActivity::class.java)
        openAndClose(settings, R.id.ll_personal, LoginActivity::class.java)
        UserSession.token = "token"
        openAndClose(settings, R.id.ll_personal, PersonalActivity::class.java)
        // The returned screens are the starting points for their own second-level entries.
        val advanced = openAndClose(settings, R.id.ll_advanced_setting, AdvancedSettingActivity::class.java)
        openAndClose(advanced, R.id.ll_account_management, AccountManagementActivity::class.java)
        val privacy = openAndClose(settings, R.id.ll_privacy_setting, PrivacySettingActivity::class.java)
        openAndClose(privacy, R.id.ll_permission, PermissionManagementActivity::class.java)
        openAndClose(settings, R.id.ll_default_browser, DefaultBrowserActivity::class.java)
        openAndClose(settings, R.id.ll_feed_back, FeedBackActivity::class.java)
        openAndClose(settings, R.id.ll_qr_code, QRCodeActivity::class.java)
        val about = openAndClose(settings, R.id.ll_about_us, AboutUsActivity::class.java)
        // The about screen must show the fixed app name and a version that starts with V and a
        // digit, for example "V1.2".
        assertEquals("极速浏览器", about.findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertTrue(about.findViewById<TextView>(R.id.tv_app_version).text.matches(Regex("V\\d.*")))
        // Last, the settings screen's own back control must finish it.
        settings.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun policyPagesLoadTheirUrl() {
        val privacy = launch(PrivacySettingActivity::class.java)
        // Each row is paired with the URL its page must load.
        for ((row, url) in listOf(R.id.ll_privacy_policy to "https://privacy.example/policy.html",
                R.id.ll_service_agreement to "https://app.example/service.html")) {
            privacy.findViewById<android.view.View>(row).performClick()
            // The started intent is replayed into a real WebViewActivity so that the load can be
            // observed.
            val page = launch(WebViewActivity::class.java, shadowOf(privacy).nextStartedActivity)
            // The WebView is expected to be the first child of the content view.
            val webView = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
        }
    }

    // An empty search from the search box opens the chosen engine's home page.
    private fun emptySearchOpens(host: FragmentActivity): String {
        val search = SearchDialog(host)
        // The dialog's view exists only after the pending fragment transaction runs, hence the
        // idle before requireView.
        search.show(host.supportFragmentManager, "search")
        shadowOf(Looper.getMainLooper()).idle()
        search.requireView().findViewById<android.view.View>(R.id.tv_search).performClick()
        // The engine's page comes back as the "url" extra of the next started activity.
        return shadowOf(host).nextStartedActivity.getStringExtra("url")!!
    }

    @Test
    fun choosingTheOtherSearchEngineChangesWhatAnEmptySearchOpens() {
        val advanced = launch(AdvancedSettingActivity::class.java)
        val shown = advanced.mDataBinding.searchEnginesText
        // Starts from the default engine and checks both its shown name and its empty-search URL.
        assertEquals("头条搜索", shown.text.toString())
        assertEquals("https://so.toutiao.com/", emptySearchOpens(advanced))

        advanced.mDataBinding.searchEnginesLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val engines = advanced.supportFragmentManager.findFragmentByTag("searchEngines") as DialogFragment
        (engines.requireView().findViewById<android.view.View>(R.id.radio_button).parent as android.view.View).performClick()
        assertEquals("百度", shown.text.toString())
        assertEquals("http://m.baidu.com/?tn=&from=PARTNER_ID", emptySearchOpens(advanced))
    }

    @Test
    fun logOutForgetsTheSavedToken() {
        // The three places SplashActivity1 looks for a token: memory, the token prefs, the saved user.
        val app = RuntimeEnvironment.getApplication()
        // The preference file and its key share the same name, and likewise for the saved user
        // below.
        val prefs = app.getSharedPreferences("user_token", Context.MODE_PRIVATE)
        prefs.edit().putString("user_token", "token").commit()
        val user = app.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
        user.edit().putString("user_info_bean_json", "{\"token\":\"token\"}").commit()
        UserSession.token = "token"
        val account = launch(AccountManagementActivity::class.java)
        account.mDataBinding.logOutLayout.performClick()
        // Logging out must finish the account screen and leave all three token sources empty.
        assertTrue(account.isFinishing)
        assertNull(UserSession.token)
        assertNull(prefs.getString("user_token", null))
        assertNull(user.getString("user_info_bean_json", null))
    }
}
