/*
 * Gets its reward listener from a companion field that start sets, not from the Intent, so start
 * must run before the screen opens, and a second start replaces a listener that has not yet been
 * taken. onCreate hides the system bars when the immersive extra is true, takes and clears the
 * listener, finishes the screen and then calls onReward.
 */
package com.jallenia.ad.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.jallenia.ad.R
import com.jallenia.ad.SQAdBridge
import unnamed.ViewClickListener

/** Plays a reward video; the ad SDK gives no video here, so the reward is granted at once and the screen closes. */
class RewardVideoActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_IMMERSIVE = "immersive"
        private var listener: SQAdBridge.RewardVideoListener? = null

        fun start(activity: Activity, callback: SQAdBridge.RewardVideoListener, immersive: Boolean) {
            listener = callback
            activity.startActivity(Intent(activity, RewardVideoActivity::class.java).putExtra(EXTRA_IMMERSIVE, immersive))
        }

        @JvmStatic
        fun onViewClick(activity: RewardVideoActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onDialogClick(dialog: Dialog, action: () -> Unit, view: View) {
            dialog.dismiss()
            action()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_video)
        if (intent.getBooleanExtra(EXTRA_IMMERSIVE, false)) {
            WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
        }
        findViewById<View>(R.id.bt_close).setOnClickListener(ViewClickListener(1, this))
        // The field is cleared before the call, so a recreated screen finds null and grants no
        // second reward.
        val callback = listener
        listener = null
        finish()
        callback?.onReward()
    }
}
