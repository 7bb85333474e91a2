package com.jallenia.webbrowse.ui.fragment

import androidx.fragment.app.Fragment

/** Baidu's content feed page. */
class BaiduAdFragment : Fragment() {

    companion object {
        @JvmField
        val `$r8$clinit` = 0
    }
}
