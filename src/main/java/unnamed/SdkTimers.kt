package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * Timers of SplashActivity1: initialize() reports the launch and starts the agreement check; the
 * countdown waits for the agreement, then the splash timer gives the flow SPLASH_TIMEOUT_MS before
 * the cold-launch splash ad is shown (onSplashTimeout).
 */
class SdkTimers {
    val handler = Handler(Looper.getMainLooper())
    var splashTimer: Timer? = null
    var countdownTimer: Timer? = null

    fun initialize(app: Application, accessPem: String, contract: SplashContract) {
        contract.reportLaunchEvent()
        contract.postInitMessage()
        val countdown = Timer()
        countdownTimer = countdown
        countdown.schedule(timerTask {
            if (SdkLauncher.policyAgreed) {
                countdown.cancel()
                splashTimer = Timer().apply {
                    schedule(timerTask { handler.post { contract.onSplashTimeout() } }, SPLASH_TIMEOUT_MS)
                }
            }
        }, 0, 200)
    }

    companion object {
        const val SPLASH_TIMEOUT_MS = 5000L
    }
}
