package com.jallenia.webbrowse.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R
import unnamed.ViewClickListener

/** The history screen: HistoryFragment under a back control. */
class CollectionHistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_history)
        findViewById<View>(R.id.iv_back).setOnClickListener(ViewClickListener(5, this))
    }
}
