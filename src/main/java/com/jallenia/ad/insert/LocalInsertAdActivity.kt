package com.jallenia.ad.insert

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.R
import unnamed.ClickDispatcher

/** The app's own interstitial: an ad card with a close button. */
class LocalInsertAdActivity : AppCompatActivity() {

    companion object {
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
}
