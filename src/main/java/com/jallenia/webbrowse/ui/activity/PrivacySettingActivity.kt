package com.jallenia.webbrowse.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher2
import unnamed.ViewClickDispatcher
import unnamed.ViewClickListener

/** Privacy settings: the privacy policy and service agreement pages, and permission management. */
class PrivacySettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_setting)
        findViewById<View>(R.id.ll_privacy_policy).setOnClickListener(ClickDispatcher(10, this))
        findViewById<View>(R.id.ll_service_agreement).setOnClickListener(ViewClickDispatcher(11, this))
        findViewById<View>(R.id.ll_permission).setOnClickListener(ClickDispatcher2(9, this))
        findViewById<View>(R.id.iv_back).setOnClickListener(ViewClickListener(7, this))
    }
}
