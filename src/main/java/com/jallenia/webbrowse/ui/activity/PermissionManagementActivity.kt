package com.jallenia.webbrowse.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R
import unnamed.ClickDispatcher

/** The permissions the app asks for. */
class PermissionManagementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_management)
        findViewById<View>(R.id.iv_back).setOnClickListener(ClickDispatcher(9, this))
    }
}
