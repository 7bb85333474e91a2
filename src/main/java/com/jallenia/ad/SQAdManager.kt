package com.jallenia.ad

import com.jallenia.webbrowse.config.ProcessLifecycleObserver

/** Follows the app going to the background and back (fed by ProcessLifecycleObserver). */
object SQAdManager : ProcessLifecycleObserver.ForegroundListener {
    private var inBackground = false
    private var fromBack = false

    override fun onForeground() {
        if (inBackground) {
            fromBack = true
        }
        inBackground = false
    }

    override fun onBackground() {
        inBackground = true
    }

    /** True once after the app came back from the background; reading it resets it. */
    @JvmStatic
    fun isFromBack(): Boolean {
        val back = fromBack
        fromBack = false
        return back
    }
}
