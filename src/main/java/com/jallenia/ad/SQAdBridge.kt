package com.jallenia.ad

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.ad.insert.LocalInsertAdActivity
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.SplashAdLoadCallback
import unnamed.SplashAdLoader

/** The app's door to the ads: splash, interstitial and reward video. */
class SQAdBridge(activity: Activity) {

    /** Reward video result: onReward runs once the video has granted its reward. */
    interface RewardVideoListener {
        fun onReward()
    }

    /** Shows an interstitial, one at a time and none on a recreated screen; onClosed runs when the one showing has closed. */
    fun startInterstitial(activity: Activity, onClosed: () -> Unit = {}) {
        if ((activity as? BaseActivity<*>)?.recreated == true) return
        LocalInsertAdActivity.onClosed += onClosed
        if (LocalInsertAdActivity.onClosed.size == 1) activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java))
    }

    /** Shows the cold-launch splash ad in splashContainer; tryShowInsert runs when the ad is done or fails. */
    fun startColdLaunchSplash(activity: Activity, splashContainer: ViewGroup, tryShowInsert: () -> Unit) {
        val listener = object : SplashAdLoader.SplashAdListener {
            override fun onSuccess() = tryShowInsert()

            override fun onError(error: String) = tryShowInsert()
        }
        val adSlot = AdSlot.Builder().setCodeId("YOUR_SPLASH_AD_CODE_ID").build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadSplashAd(adSlot, SplashAdLoadCallback(listener, SplashAdLoader.instance, activity, splashContainer as FrameLayout), 10000)
    }

    fun startRewardVideo(activity: Activity, callback: RewardVideoListener, immersive: Boolean) {
        RewardVideoActivity.start(activity, callback, immersive)
    }
}
