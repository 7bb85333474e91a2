package com.jallenia.webbrowse.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.download.library.DownloadTask
import com.jallenia.webbrowse.ui.adapter.NativeDownloadAdapter
import com.uvllq.fr.R
import unnamed.ViewClickDispatcher

/** The downloads started from the browser, as the downloader lists them. */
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
        adapter.setList(DownloadTask.tasks.map { it.file.name to it.done })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DownloadActivity::class.java))
        }
    }
}
