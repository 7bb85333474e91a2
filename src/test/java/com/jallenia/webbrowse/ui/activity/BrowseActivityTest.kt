/*
 * Checks the browser screens under Robolectric: history with one date header per day, routing of
 * searches, the night-mode switch on a live page, and downloads with their notifications and list.
 * Before each test the database reference held by BrowseDatabaseHolder is cleared. Pages are
 * opened by an intent with a "url" extra. page finds the WebFragment in ll_web_content, and loaded
 * reads the address its WebView last loaded, through the shadow. waitFor and search run pending
 * main-thread work, so results posted from other threads or by dialogs are visible before the
 * asserts.
 */
package com.jallenia.webbrowse.ui.activity

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.download.library.DownloadTask
import com.jallenia.ad.insert.LocalInsertAdActivity
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.dialog.WebDownloadDialog
import com.jallenia.webbrowse.dialog.WebSetDialog
import com.jallenia.webbrowse.ui.fragment.HistoryFragment
import com.jallenia.webbrowse.ui.fragment.WebFragment
import com.jallenia.webbrowse.ui.main.MainActivity
import com.sun.net.httpserver.HttpServer
import com.uvllq.fr.R
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BrowseDatabaseHolder

@RunWith(RobolectricTestRunner::class)
class BrowseActivityTest {
    @Before
    fun freshDatabase() {
        BrowseDatabaseHolder.database = null
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds of about 10 ms each, roughly 2 seconds; the looper is drained before
        // every check, so a condition met by pending work passes in the first round.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun open(url: String): BrowseActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowseActivity::class.java).putExtra("url", url)
        return Robolectric.buildActivity(BrowseActivity::class.java, intent).setup().get()
    }

    private fun page(activity: BrowseActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.ll_web_content) as WebFragment

    private fun loaded(activity: BrowseActivity) = shadowOf(page(activity).webView).lastLoadedUrl

    private fun search(activity: FragmentActivity, text: String) {
        // The last SearchDialog in the list is the one opened most recently, which is the one
        // showing.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SearchDialog>().last()
        dialog.requireView().findViewById<EditText>(R.id.et_search).setText(text)
        dialog.requireView().findViewById<View>(R.id.tv_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pagesOpenedAreInHistoryWithOneDateHeaderPerDay() {
        val activity = open("https://a.example/")
        activity.mDataBinding.buttonSearchLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        search(activity, "https://b.example/")
        assertEquals("https://b.example/", loaded(activity))
        val dao = BrowseDatabaseHolder.getInstance().database!!.browseLogDao()
        // Both opened pages must be recorded before an older record is added; the writes finish
        // off the main thread, so the test polls for them.
        waitFor { dao.getAll().size == 2 }
        // 86,400,000 ms is 24 hours, so this record falls on the day before today.
        dao.insert(BrowseLogBean("https://old.example/", System.currentTimeMillis() - 86_400_000L))

        val history = Robolectric.buildActivity(CollectionHistoryActivity::class.java).setup().get()
        val fragment = history.supportFragmentManager.findFragmentById(R.id.fl_history) as HistoryFragment
        waitFor { fragment.historyAdapter!!.data.size == 3 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        // A layout pass with real bounds is needed before the three view holders exist.
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Rows come newest first: the page searched to, then the first page, then the record from
        // the day before.
        assertEquals(listOf("https://b.example/", "https://a.example/", "https://old.example/"),
            rows.map { it.findViewById<TextView>(R.id.tv_url).text.toString() })
        // Only the first row of each day shows its date: b.example starts today, a.example shares
        // that day so its header is hidden, and old.example starts yesterday.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE),
            rows.map { it.findViewById<View>(R.id.tv_date).visibility })
    }

    @Test
    fun searchOpensEngineResultsOrHomePage() {
        val activity = open("https://a.example/")
        activity.mDataBinding.browseSearchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        search(activity, "kotlin")
        // A plain word is sent to the engine's search page as the keyword parameter, and the
        // result page goes onto the back stack, so one entry is counted.
        assertEquals("https://so.toutiao.com/search?keyword=kotlin", loaded(activity))
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        // Opens the search dialog again through the same click handler; an empty query then loads
        // the engine's home page.
        activity.handleClick()
        shadowOf(Looper.getMainLooper()).idle()
        search(activity, "")
        assertEquals("https://so.toutiao.com/", loaded(activity))

    }

    @Test
    fun nightModeTogglesOnlyTheThemeAndItsLabelFollows() {
        // activities that earlier tests left alive must not be recreated by the night-mode switch
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        // Starts from day mode, so the first label shown and the first switch are known.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        MMKVUtil.save("isAgreePolicy", true)
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()   // the home screen under the browser
        LocalInsertAdActivity.onClosed.clear()
        val browser = Robolectric.buildActivity(BrowseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BrowseActivity::class.java).putExtra("url", "https://a.example/")).setup()
        page(browser.get()).webView.let {   // the page's engine follows a link
            // The WebView under Robolectric loads nothing, so the test adds a history entry and
            // calls onPageStarted as the engine would when it follows a link.
            shadowOf(it).pushEntryToHistory("https://a.example/next")
            it.webViewClient.onPageStarted(it, "https://a.example/next", null)
        }
        // Clears starts made during setup, so the check at the end of each round sees only
        // activities started by the switch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // labels[i] must show before the i-th tap and labels[i + 1] after it, so the two rounds
        // switch night on and then off again.
        val labels = listOf("夜间模式", "日间模式", "夜间模式")
        val modes = listOf(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO)
        for (i in 0..1) {
            val web = page(browser.get())
            web.requireView().findViewById<View>(R.id.tv_web_menu).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = web.childFragmentManager.findFragmentByTag("webSetDialog") as WebSetDialog
            // The first cell of the menu grid is the night-mode entry.
            val night = dialog.requireView().findViewById<GridLayout>(R.id.gl_web_set).getChildAt(0) as TextView
            assertEquals(labels[i], night.text.toString())
            night.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode())
            // The chosen mode is also stored under "nightPattern", read with a default of 0.
            assertEquals(modes[i], MMKVUtil.get("nightPattern", 0))
            assertEquals(labels[i + 1], night.text.toString())
            // the same page and address; no ad and no second browser from the recreated home screen
            assertEquals("https://a.example/next", page(browser.get()).webView.url)
            assertEquals("https://a.example/next", browser.get().mDataBinding.searchTitle.text.toString())
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        }
    }

    @Test
    fun pageDownloadEndsDoneWithOpenNotificationButBadAddressDoesNot() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only /a.txt has a handler, sending the 2 bytes of "ok"; b.txt matches no context, so
        // that request is answered with an error and the download fails.
        server.createContext("/a.txt") { it.sendResponseHeaders(200, 2); it.responseBody.use { b -> b.write("ok".toByteArray()) } }
        server.start()
        val web = page(open("https://a.example/"))
        val notifications = shadowOf(web.requireContext().getSystemService(NotificationManager::class.java))
        val posted = listOf("a.txt", "b.txt").map { name ->
            shadowOf(web.webView).downloadListener.onDownloadStart("http://127.0.0.1:${server.address.port}/$name", "", null, "text/plain", 2)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = web.childFragmentManager.findFragmentByTag("webDownloadDialog") as WebDownloadDialog
            dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
            // `done` on the newest task is set when that download ends, whether it succeeded or
            // failed.
            waitFor { DownloadTask.tasks.last().done != null }
            shadowOf(Looper.getMainLooper()).idle()
            // The test expects each download's notification under an id equal to the task count
            // after that download.
            notifications.getNotification(DownloadTask.tasks.size)
        }
        server.stop(0)
        assertEquals(listOf("下载完成，点击打开", "下载失败"), posted.map { shadowOf(it).contentText.toString() })
        // The success notification's intent carries a content URI, and reading it through the
        // content resolver must give back the served bytes.
        val opened = shadowOf(posted[0].contentIntent).savedIntent.data!!
        assertEquals("ok", web.requireContext().contentResolver.openInputStream(opened)!!.reader().readText())
        // A failed download posts no intent to open.
        assertEquals(null, posted[1].contentIntent)

        // The download list shows both files in order, each with its final status.
        val list = Robolectric.buildActivity(DownloadActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("a.txt" to "已完成", "b.txt" to "下载失败"), (0..1).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.tv_title).text.toString() to row.findViewById<TextView>(R.id.tv_status).text.toString()
        })
    }
}
