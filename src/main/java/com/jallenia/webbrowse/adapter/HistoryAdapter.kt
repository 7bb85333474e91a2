package com.jallenia.webbrowse.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.webbrowse.db.BrowseLogBean
import com.uvllq.fr.R

/** History rows: the date above the first page of each day, and in edit mode a tick per row. */
class HistoryAdapter : BaseQuickAdapter<BrowseLogBean, BaseViewHolder>(R.layout.item_history) {
    @JvmField
    val selectedItems: MutableSet<BrowseLogBean> = HashSet()

    @JvmField
    var allSelected = false

    var editMode = false

    override fun convert(holder: BaseViewHolder, item: BrowseLogBean) {
        holder.setText(R.id.tv_date, item.dateStr)
            .setGone(R.id.tv_date, !item.showDate)
            .setText(R.id.tv_url, item.url)
            .setGone(R.id.cb_select, !editMode)
        holder.getView<CheckBox>(R.id.cb_select).isChecked = item in selectedItems
    }
}
