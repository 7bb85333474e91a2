package com.jallenia.webbrowse.ui.adapter

import android.app.DownloadManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.uvllq.fr.R

/** Rows of the downloads screen: the file's title and its DownloadManager status. */
class NativeDownloadAdapter :
    BaseQuickAdapter<Pair<String, Int>, NativeDownloadAdapter.NativeDownloadViewHolder>(R.layout.item_download) {
    override fun convert(holder: NativeDownloadViewHolder, item: Pair<String, Int>) {
        holder.setText(R.id.tv_title, item.first)
        holder.setText(R.id.tv_status, when (item.second) {
            DownloadManager.STATUS_SUCCESSFUL -> "已完成"
            DownloadManager.STATUS_FAILED -> "下载失败"
            else -> "下载中"
        })
    }

    class NativeDownloadViewHolder(view: View) : BaseViewHolder(view) {
        companion object {
            @JvmField
            val `$r8$clinit` = 0
        }
    }
}
