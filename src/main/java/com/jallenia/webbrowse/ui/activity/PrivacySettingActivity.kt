package com.jallenia.webbrowse.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.webbrowse.ui.base.WebViewActivity
import com.uvllq.fr.R

/** Privacy settings: the privacy policy and service agreement pages, and permission management. */
class PrivacySettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_setting)
        // ClickDispatcher(10, this), ViewClickDispatcher(11, this), ClickDispatcher2(9, this) and
        // ViewClickListener(7, this) once the dispatchers compile
        onClick(R.id.ll_privacy_policy) { openPage("https://privacy.example/policy.html") }
        onClick(R.id.ll_service_agreement) { openPage("https://app.example/service.html") }
        onClick(R.id.ll_permission) { startActivity(Intent(this, PermissionManagementActivity::class.java)) }
        onClick(R.id.iv_back) { finish() }
    }

    private fun onClick(id: Int, action: () -> Unit) = findViewById<View>(id).setOnClickListener { action() }

    private fun openPage(url: String) = startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", url))

    companion object {
        @JvmField
        val `$r8$clinit` = 0
    }
}
