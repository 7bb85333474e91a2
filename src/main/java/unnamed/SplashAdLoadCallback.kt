/*
 * Handles the splash SDK's load and render callbacks: a loaded ad is stored on the loader, a
 * rendered ad is shown in the container, and a load or render failure goes to listener.onError
 * with the SDK's message.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

/** Shows a rendered splash ad in the container; the listener hears when it closes or fails. */
class SplashAdLoadCallback(
    private val listener: SplashAdLoader.SplashAdListener,
    private val loader: SplashAdLoader,
    activity: Activity,
    private val container: FrameLayout
) : TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadSuccess(ad: CSJSplashAd) {
        // Only stores the ad; it is shown once the render-success callback fires.
        loader.splashAd = ad
    }

    override fun onSplashLoadFail(error: CSJAdError) {
        listener.onError(error.msg)
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {}

            // The container is emptied and the loader's reference dropped before the listener
            // moves the flow on.
            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                container.removeAllViews()
                loader.splashAd = null
                listener.onSuccess()
            }
        })
        // Clearing first keeps an earlier view from staying under the new splash.
        container.removeAllViews()
        ad.showSplashView(container)
    }

    override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
        listener.onError(error.msg)
    }
}
