package com.jallenia.webbrowse.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.uvllq.fr.R
import unnamed.ClickListenerAdapter

/** Baidu's content feed: the items the Baidu SDK loads; a tapped item handles its own click. */
class BaiduAdFragment : Fragment(R.layout.fragment_baidu_ad) {

    companion object {
        @JvmField
        val `$r8$clinit` = 0
    }

    val adapter = object : BaseQuickAdapter<IBasicCPUData, BaseViewHolder>(R.layout.item_baidu_ad) {
        override fun convert(holder: BaseViewHolder, item: IBasicCPUData) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rv_baidu_ad).adapter = adapter
        adapter.setOnItemClickListener(ClickListenerAdapter(0))
    }
}
