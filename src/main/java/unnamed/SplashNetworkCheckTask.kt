package unnamed

import com.jallenia.weather.util.LoadingUtils
import com.jallenia.webbrowse.ui.activity.SplashActivity
import com.didichuxing.doraemonkit.util.NetworkUtils

import java.util.TimerTask

class SplashNetworkCheckTask(
    val state: BooleanHolder,
    val activity: SplashActivity
) : TimerTask() {
    /**
     * Runs on the Timer thread. The first time a connection is seen, it stops both timers and
     * posts PostedRunnable(4) to the ad container after 500 ms.
     */
    override fun run() {
        // 检查网络
        state.isConnected = NetworkUtils.LTH1V54mp()
        if (state.isConnected) {
            LoadingUtils.closeDialog()
            cancel()
            activity.loadTimer?.cancel()
            activity.splashAdContainer!!.postDelayed(PostedRunnable(4, activity), 500L)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
