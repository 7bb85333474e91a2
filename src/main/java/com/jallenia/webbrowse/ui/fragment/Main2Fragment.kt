package com.jallenia.webbrowse.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jallenia.weather.ui.main.MainWeatherActivity
import com.jallenia.webbrowse.bean.BaiduAdTab
import com.jallenia.webbrowse.dialog.SearchDialog
import com.uvllq.fr.R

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
        // ClickDispatcher(11, this) once the dispatchers compile
        view.findViewById<View>(R.id.tv_search).setOnClickListener {
            val dialog = searchDialog
            if (dialog == null) {
                searchDialog = SearchDialog(requireActivity())
                searchDialog?.show(childFragmentManager, "mainSearchDialog")
                searchDialog?.setSearchText(null, false)
            } else if (!dialog.isShowing) {
                dialog.show(childFragmentManager, "mainSearchDialog")
                dialog.setSearchText("", true)
            }
        }
        // ViewClickListener(9, this) once the dispatchers compile
        view.findViewById<View>(R.id.tv_weather).setOnClickListener {
            MainWeatherActivity.gotoActivity(requireActivity())
        }
        showLocalWeather(view.findViewById(R.id.tv_weather))
    }

    fun requestAMapLocation() {
        locateForWeather()
    }
}
