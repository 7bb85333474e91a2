package com.jallenia.ad.insert

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.R
import unnamed.ClickDispatcher

/** The app's own interstitial: an ad card with a close button. */
class LocalInsertAdActivity : AppCompatActivity() {

    companion object {
        /** What runs when the interstitial showing closes. */
        val onClosed = ArrayList<() -> Unit>()

        @JvmStatic
        fun handleClick(activity: LocalInsertAdActivity, view: View) {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_insert_ad)
        findViewById<View>(R.id.bt_close).setOnClickListener(ClickDispatcher(0, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) onClosed.toList().also { onClosed.clear() }.forEach { it() }
    }
}
