package com.jallenia.webbrowse.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.uvllq.fr.R
import unnamed.ClickDispatcher3

/** The long-press menu of a page, one row per option; a click hands the option to onItemClick. */
class WebLongAdapter(options: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_web_long, options.toMutableList()) {
    var onItemClick: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_option, item)
        holder.itemView.setOnClickListener(ClickDispatcher3(3, this, item))
    }
}
