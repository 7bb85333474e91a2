package unnamed

import com.jallenia.weather.util.LoadingUtils
import com.jallenia.webbrowse.ui.activity.SplashActivity
import com.didichuxing.doraemonkit.util.NetworkUtils

import java.util.TimerTask

class SplashNetworkCheckTask(
    val state: FlagHolder,
    val activity: SplashActivity
) : TimerTask() {
    /**
     * Runs on the Timer thread. The first time a connection is seen, it stops both timers and
     * posts DeferredActionTask(4) to the ad container after 500 ms.
     */
    override fun run() {
        // 检查网络
        state.value = NetworkUtils.isConnected()
        if (state.value) {
            LoadingUtils.closeDialog()
            cancel()
            activity.loadTimer?.cancel()
            activity.splashAdContainer!!.postDelayed(DeferredActionTask(4, activity), 500L)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
