package com.jallenia.webbrowse.ui.fragment

import androidx.fragment.app.Fragment
import com.jallenia.webbrowse.bean.BaiduAdTab
import com.jallenia.webbrowse.dialog.SearchDialog

/** Home page variant: weather entry and search entry, with the Baidu feed's tabs. */
class Main2Fragment : Fragment() {
    companion object {
        @JvmField
        val adTabs = arrayOf(BaiduAdTab("推荐", 1022))
    }

    @JvmField
    var searchDialog: SearchDialog? = null

    fun requestAMapLocation() {
        locateForWeather()
    }
}
