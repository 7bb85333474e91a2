package com.jallenia.webbrowse.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R

/** The feedback screen. */
class FeedBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        // ViewClickListener(6, this) once the dispatchers compile
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    companion object {
        @JvmField
        val `$r8$clinit` = 0
    }
}
