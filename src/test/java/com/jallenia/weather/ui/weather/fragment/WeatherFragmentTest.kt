/*
 * Drives the weather screen of MainWeatherActivity under Robolectric against a local backend and
 * checks the place label and the first row's value as location, resume, pull-to-refresh and a city
 * choice change. Before each test the backend is started on a port the system picks, and its
 * address goes into RetrofitFactory.baseUrl before any activity is built. `screen` is set by
 * weatherPage and is then paused and resumed to make the page look for a new fix. Replies come
 * back on other threads, so each check goes through waitFor, which keeps draining the main looper
 * until the condition holds.
 */
package com.jallenia.weather.ui.weather.fragment

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.jallenia.weather.base.data.net.RetrofitFactory
import com.jallenia.weather.ui.main.MainWeatherActivity
import com.jallenia.webbrowse.ui.activity.AddCityActivity
import com.uvllq.fr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class WeatherFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by weatherPage; pausing or resuming before that throws because the lateinit
     * property is still unset.
     */
    private lateinit var screen: ActivityController<MainWeatherActivity>

    @Before
    fun startBackend() {
        // Port 0 lets the system choose a free port, and start returns it so the URL points at the
        // server just started.
        RetrofitFactory.baseUrl = "http://127.0.0.1:${BackendServer.start(0)}/"
    }

    @Test
    fun locatedPageRefreshesScrollsBackAndTakesAChosenCity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The page is expected to show the prompt text rather than a city for this first fix.
        deviceAt(29.65, 91.10)
        val page = weatherPage()
        waitFor { page.place() == "请手动选择城市" }
        deviceAt(23.10, 113.30)
        // Pause and resume reach the page's resume handling, which must pick up the fix just
        // simulated.
        screen.pause().resume()
        waitFor { page.place() == "广州市" && page.row(0) == "19°" }

        // Scrolling down to row 7 must bring up the back-to-top button, and tapping it must return
        // to row 0 and hide the button again.
        page.mDataBinding.recyclerView.scrollToPosition(7)
        waitFor { page.mDataBinding.tvGototop.visibility == View.VISIBLE }
        page.mDataBinding.tvGototop.performClick()
        waitFor { (page.mDataBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
        assertEquals(View.GONE, page.mDataBinding.tvGototop.visibility)

        deviceAt(39.90, 116.40)
        // An earlier stored date makes the next resume count as a later day, and this step expects
        // that resume to reload for the new fix.
        page.lastResumeDate = "2000-01-01"   // back on a new day
        screen.pause().resume()
        waitFor { page.place() == "北京市" && page.row(0) == "3°" }

        deviceAt(31.20, 121.45)
        // The listener a pull gesture would call is kept in the private field mListener, so it is
        // read by reflection and onRefresh is called directly, without any touch events.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(page.mDataBinding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { page.place() == "上海市" && page.row(0) == "9°" }

        page.mDataBinding.llCurrentPlace.performClick()
        // The tap on the place row must start the city picker; its intent is replayed into a real
        // AddCityActivity so that the chosen city comes back to this page.
        val pickerIntent = shadowOf(page.requireActivity()).nextStartedActivity
        val picker = Robolectric.buildActivity(AddCityActivity::class.java, pickerIntent).setup().get()
        val hot = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_hot_place)
        // Without a measure and layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        hot.measure(0, 0)
        hot.layout(0, 0, 1000, 1000)
        hot.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // Waits until the picker has finished, the page shows the chosen city with its value, and
        // the refresh indicator has stopped.
        waitFor { picker.isFinishing && page.place() == "成都市" && page.row(0) == "8°" && !page.mDataBinding.refreshLayout.isRefreshing }
    }

    @Test
    fun withoutPermissionTheCachedStoredPlaceShowsWithTheLocationPrompt() {
        // No location permission is granted in this test, so the first launch must end on the
        // place the backend gives, which the second launch then expects from its cache.
        val first = Robolectric.buildActivity(MainWeatherActivity::class.java).setup()
        val firstPage = first.get().supportFragmentManager.fragments[0] as WeatherFragment
        waitFor { firstPage.place() == "北京市" }
        first.destroy()

        // The backend now accepts but never answers: what shows comes from the cache.
        ServerSocket(0).use { silent ->
            RetrofitFactory.baseUrl = "http://127.0.0.1:${silent.localPort}/"
            val page = weatherPage()
            // These checks run right after the page is built, without waitFor, so the values must
            // already be on screen from what was stored.
            assertEquals("北京市", page.place())
            assertEquals("3°", page.row(0))
            assertEquals(View.VISIBLE, page.mDataBinding.tvLocationStatus.visibility)
            // The request for the stored place's coordinates still goes out, and it shows up in
            // the log lines tagged RetrofitFactory.
            waitFor { ShadowLog.getLogsForTag("RetrofitFactory").any { "addressList?lon=116.405285&lat=39.904989" in it.msg } }
        }
    }

    private fun deviceAt(lat: Double, lon: Double) {
        // The simulated fix reaches location listeners and the location manager, where the page
        // reads it.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            time = System.currentTimeMillis()
        })
    }

    private fun weatherPage(): WeatherFragment {
        screen = Robolectric.buildActivity(MainWeatherActivity::class.java).setup()
        // Runs the main-thread work posted during setup, so the fragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return screen.get().supportFragmentManager.fragments[0] as WeatherFragment
    }

    private fun WeatherFragment.place() = mDataBinding.tvCurrentPlace.text.toString()

    /**
     * Returns null while the row is not laid out or has no value view, so comparisons made in
     * waitFor stay false and the polling goes on.
     */
    private fun WeatherFragment.row(position: Int): String? =
        mDataBinding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            ?.findViewById<TextView>(R.id.tv_value)?.text?.toString()

    private fun waitFor(condition: () -> Boolean) {
        // About 10 seconds in all; each pass sleeps 20 ms and then runs what other threads have
        // posted to the main looper, and the assertion fails with "timed out" once the deadline
        // has passed.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
