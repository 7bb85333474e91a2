package com.jallenia.webbrowse.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R
import unnamed.ViewClickDispatcher

/** The signed-in user's page. */
class PersonalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal)
        findViewById<View>(R.id.iv_back).setOnClickListener(ViewClickDispatcher(10, this))
    }
}
