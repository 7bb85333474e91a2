package com.jallenia.webbrowse.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R
import unnamed.ViewClickDispatcher
import unnamed.SettingActivityLambda
import unnamed.UserSession

/** The settings list: each row opens its screen. */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<View>(R.id.iv_back).setOnClickListener(ViewClickDispatcher(12, this))
        onClick(R.id.ll_personal, SettingActivityLambda(this))
        onClick(R.id.ll_advanced_setting) { open(AdvancedSettingActivity::class.java) }
        onClick(R.id.ll_privacy_setting) { open(PrivacySettingActivity::class.java) }
        onClick(R.id.ll_default_browser) { open(DefaultBrowserActivity::class.java) }
        onClick(R.id.ll_feed_back) { open(FeedBackActivity::class.java) }
        onClick(R.id.ll_qr_code) { open(QRCodeActivity::class.java) }
        onClick(R.id.ll_about_us) { open(AboutUsActivity::class.java) }
    }

    /** The account row: the user's page when signed in, else the login screen. */
    fun performAction() {
        open(if (UserSession.token.isNullOrEmpty()) LoginActivity::class.java else PersonalActivity::class.java)
    }

    private fun onClick(id: Int, action: () -> Unit) = findViewById<View>(id).setOnClickListener { action() }

    private fun open(screen: Class<*>) = startActivity(Intent(this, screen))
}
