package com.jallenia.webbrowse.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R
import unnamed.ClickDispatcher

/** How to make this app the default browser. */
class DefaultBrowserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default_browser)
        findViewById<View>(R.id.iv_back).setOnClickListener(ClickDispatcher(8, this))
    }
}
