package com.jallenia.webbrowse.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R

/** The QR code screen. */
class QRCodeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code)
        // ClickDispatcher2(10, this) once the dispatchers compile
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }
}
