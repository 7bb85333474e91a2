package com.jallenia.webbrowse.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R

/** The history screen: HistoryFragment under a back control. */
class CollectionHistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_history)
        // ViewClickListener(5, this) once the dispatchers compile
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    companion object {
        @JvmField
        val `$r8$clinit` = 0
    }
}
