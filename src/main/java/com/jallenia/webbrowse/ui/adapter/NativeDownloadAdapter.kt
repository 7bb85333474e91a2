package com.jallenia.webbrowse.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.uvllq.fr.R

/** Rows of the downloads screen: the file's title and its download status. */
class NativeDownloadAdapter :
    BaseQuickAdapter<Pair<String, Boolean?>, NativeDownloadAdapter.NativeDownloadViewHolder>(R.layout.item_download) {
    override fun convert(holder: NativeDownloadViewHolder, item: Pair<String, Boolean?>) {
        holder.setText(R.id.tv_title, item.first)
        holder.setText(R.id.tv_status, when (item.second) {
            true -> "已完成"
            false -> "下载失败"
            else -> "下载中"
        })
    }

    class NativeDownloadViewHolder(view: View) : BaseViewHolder(view)
}
