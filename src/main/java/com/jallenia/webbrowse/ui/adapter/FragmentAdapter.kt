package com.jallenia.webbrowse.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2: the fragments added here, each under its own stable item id. */
class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = ArrayList<Fragment>()
    private val itemIds = ArrayList<Long>()

    fun addFragment(fragment: Fragment, position: Int, itemId: Long) {
        fragments.add(position, fragment)
        itemIds.add(position, itemId)
    }

    override fun getItemCount(): Int = fragments.size

    /** The stored instance, so callers reach the live page. */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = itemIds[position]

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)
}
