package unnamed

import com.bytedance.sdk.openadsdk.TTAdSdk

/** Marks the ad SDK as initialized when it starts, then tells the listener. */
class AdSdkStartCallback(private val listener: AdSdkInitializer.AdInitListener) : TTAdSdk.Callback {
    override fun success() {
        AdConfig.adSdkInitialized = true
        listener.onSuccess()
    }

    override fun fail(code: Int, msg: String) {
        listener.onError(msg)
    }
}
