/*
 * Gates the splash flow behind two timers and a lifecycle watcher: the first of the poll seeing
 * splashResumed or the timeout wins, and an atomic flag keeps startSplashFlow from running twice.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.timerTask

/**
 * Runs the splash flow once the splash screen has been resumed: start() reports the launch, then
 * the worker checks every 100 ms for splashResumed (at most TIMEOUT_MS) and calls startSplashFlow()
 * on the main thread. start() may be called from any thread.
 */
object StartupManager {
    private const val TIMEOUT_MS = 3000L

    @Volatile
    var splashResumed = false

    var worker: Worker? = null

    fun start(app: Application, listener: SplashFlowListener) {
        listener.trackLaunch()
        worker = Worker(app, listener).apply { begin() }
    }

    class Worker(private val app: Application, private val listener: SplashFlowListener) :
        Application.ActivityLifecycleCallbacks {
        private val handler = Handler(Looper.getMainLooper())
        private val started = AtomicBoolean()
        var countdownTimer: Timer? = null
        var timeoutTimer: Timer? = null

        fun mainHandler(): Handler = handler

        fun begin() {
            // Registration and the state check are posted to the main thread because start() may
            // run elsewhere; an activity that is already resumed gets no onActivityResumed, so
            // markResumed is called here instead.
            handler.post {
                app.registerActivityLifecycleCallbacks(this)
                val resumed = (listener as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
                if (resumed == true) listener.markResumed()
            }
            countdownTimer = Timer()
            timeoutTimer = Timer()
            // A fallback: after 3000 ms the flow starts even if splashResumed never became true.
            timeoutTimer?.schedule(timerTask { startFlow() }, TIMEOUT_MS)
            countdownTimer?.schedule(timerTask { if (splashResumed) startFlow() }, 0, 100)
        }

        private fun startFlow() {
            // compareAndSet lets exactly one of the two timer threads through; the other returns
            // without doing anything.
            if (!started.compareAndSet(false, true)) return
            countdownTimer?.cancel()
            timeoutTimer?.cancel()
            // Both timers run this on their own threads, so the listener is called through the
            // main-thread handler.
            handler.post { listener.startSplashFlow() }
        }

        override fun onActivityResumed(activity: Activity) {
            // The identity checks keep each callback to the listener's own activity among all of
            // the app's activities.
            if (activity === listener) listener.markResumed()
        }

        override fun onActivityPaused(activity: Activity) {
            if (activity === listener) listener.onPaused()
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Unregistering when that activity is destroyed stops the application from holding
            // this worker.
            if (activity === listener) app.unregisterActivityLifecycleCallbacks(this)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
