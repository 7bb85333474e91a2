/*
 * Robolectric tests for the clear-traces screen. Each test starts with one browse-log row and one
 * cookie for the same URL, taps the clear button and checks which of them survive. The first test
 * ticks the history and cookie boxes and waits for the log table to empty before asserting. The
 * second ticks nothing and expects both traces kept, though the same toast still appears.
 */
package com.jallenia.webbrowse.ui.activity

import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import com.jallenia.webbrowse.db.BrowseLogBean
import com.uvllq.fr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.BrowseDatabaseHolder

@RunWith(RobolectricTestRunner::class)
class ClearInternetActivityTest {
    /**
     * A getter, so each use asks the holder again and sees the database in place after the reset
     * in setup.
     */
    private val dao get() = BrowseDatabaseHolder.getInstance().database!!.browseLogDao()

    @Before
    fun someTraces() {
        // Drops any database kept from an earlier test, so the row count starts from the single
        // insert below.
        BrowseDatabaseHolder.database = null
        dao.insert(BrowseLogBean("https://a.example/", System.currentTimeMillis()))
        CookieManager.getInstance().setCookie("https://a.example/", "k=v")
    }

    @Test
    fun tickedHistoryAndCookiesAreCleared() {
        val activity = Robolectric.buildActivity(ClearInternetActivity::class.java).setup().get()
        val binding = activity.mDataBinding
        binding.historyBox.isChecked = true
        binding.cookieBox.isChecked = true
        activity.findViewById<View>(R.id.tv_clear).performClick()
        // Polls up to 200 rounds of 10 ms, about two seconds, because the deletion is not finished
        // when the click returns. return@repeat only skips that round's sleep and does not leave
        // the loop, so rounds after the table empties pass without waiting.
        repeat(200) {
            if (dao.getAll().isEmpty()) return@repeat
            Thread.sleep(10)
        }
        // Runs queued main-thread work, such as the toast and unticking the boxes, before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, dao.getAll().size)
        assertNull(CookieManager.getInstance().getCookie("https://a.example/"))
        // All four boxes must be unticked afterwards, including the two that were never ticked.
        listOf(binding.historyBox, binding.cacheBox, binding.diskCacheBox, binding.cookieBox).forEach { assertFalse(it.isChecked) }
        assertEquals("已清除痕迹", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nothingTickedOnlyToasts() {
        val activity = Robolectric.buildActivity(ClearInternetActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no box ticked, the row and cookie from setup are both still there.
        assertEquals(1, dao.getAll().size)
        assertEquals("k=v", CookieManager.getInstance().getCookie("https://a.example/"))
        assertEquals("已清除痕迹", ShadowToast.getTextOfLatestToast())
    }
}
