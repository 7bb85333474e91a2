package unnamed

import android.app.Application
import com.jallenia.ad.util.MMKVUtil

/** Starts SplashActivity1's flow: its timers are made and initialized on the main thread. */
object SdkLauncher {
    private const val ACCESS_PEM = "YOUR_ACCESS_PEM"

    @Volatile
    var policyAgreed = false

    var timers: SdkTimers? = null

    fun init(app: Application, contract: SplashContract) {
        policyAgreed = MMKVUtil.get("isAgreePolicy", false) as Boolean
        val sdkTimers = SdkTimers()
        timers = sdkTimers
        sdkTimers.handler.post(EventDispatchTask(sdkTimers, app, ACCESS_PEM, contract, 2))
    }
}
