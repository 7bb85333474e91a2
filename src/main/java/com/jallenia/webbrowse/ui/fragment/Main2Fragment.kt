package com.jallenia.webbrowse.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jallenia.webbrowse.bean.BaiduAdTab
import com.jallenia.webbrowse.dialog.SearchDialog
import com.uvllq.fr.R
import unnamed.ClickDispatcher
import unnamed.ViewClickListener

/** Home page variant: weather entry and search entry, with the Baidu feed's tabs. */
class Main2Fragment : Fragment(R.layout.fragment_main) {
    companion object {
        @JvmField
        val adTabs = arrayOf(BaiduAdTab("推荐", 1022))
    }

    @JvmField
    var searchDialog: SearchDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_search).setOnClickListener(ClickDispatcher(11, this))
        view.findViewById<View>(R.id.tv_weather).setOnClickListener(ViewClickListener(9, this))
        showLocalWeather(view.findViewById(R.id.tv_weather))
    }

    fun requestAMapLocation() {
        locateForWeather()
    }
}
