package com.jallenia.webbrowse.ui.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.webbrowse.ui.adapter.NativeDownloadAdapter
import com.uvllq.fr.R
import unnamed.ViewClickDispatcher

/** The downloads started from the browser, as DownloadManager lists them. */
class DownloadActivity : AppCompatActivity() {
    private val adapter = NativeDownloadAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download)
        findViewById<View>(R.id.iv_back).setOnClickListener(ViewClickDispatcher(9, this))
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        val downloads = getSystemService(DownloadManager::class.java).query(DownloadManager.Query())
        adapter.setList(downloads.use { c ->
            List(c.count) {
                c.moveToNext()
                c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)) to
                    c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            }
        })
    }

    companion object {
        @JvmField
        val `$r8$clinit` = 0

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DownloadActivity::class.java))
        }
    }
}
