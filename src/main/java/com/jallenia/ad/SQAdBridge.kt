package com.jallenia.ad

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.ad.insert.LocalInsertAdActivity

/** The app's door to the ads: splash, interstitial and reward video. */
class SQAdBridge(activity: Activity) {

    /** Reward video result: onReward runs once the video has granted its reward. */
    interface RewardVideoListener {
        fun onReward()
    }

    fun startInterstitial(activity: Activity) {
        activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java))
    }

    /** Shows the cold-launch splash ad in splashContainer; tryShowInsert runs when the ad is done. */
    fun startColdLaunchSplash(activity: Activity, splashContainer: ViewGroup, tryShowInsert: () -> Unit) {
        // The splash ad shows nothing and is done at once.
        tryShowInsert()
    }

    fun startRewardVideo(activity: Activity, callback: RewardVideoListener, immersive: Boolean) {
        RewardVideoActivity.start(activity, callback, immersive)
    }
}
