package unnamed

import android.app.Activity
import com.jallenia.ad.SQAdBridge

/** The ad SDK's start and the ads shown outside the screens' own ad slots. */
object AdManager {
    private var adBridge: SQAdBridge? = null

    @JvmStatic
    fun getAdManager(): AdManager = this

    /** Starts the ad SDK; no ad shows before this. */
    fun initSdk(activity: Activity) {
        if (adBridge == null) {
            adBridge = SQAdBridge(activity)
        }
    }

    @JvmStatic
    fun showAd(activity: Activity, callback: SQAdBridge.RewardVideoListener) {
        adBridge?.startRewardVideo(activity, callback = callback, immersive = false)
    }
}
