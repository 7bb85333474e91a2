package unnamed

import com.bytedance.sdk.openadsdk.CSJSplashAd

/** Holds the splash ad being shown. */
class SplashAdLoader {
    var splashAd: CSJSplashAd? = null

    /** onSuccess: an ad was shown and closed; onError: none could be shown. */
    interface SplashAdListener {
        fun onSuccess()

        fun onError(error: String)
    }

    companion object {
        val instance: SplashAdLoader by lazy { SplashAdLoader() }
    }
}
