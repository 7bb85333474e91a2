package com.jallenia.webbrowse.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jallenia.webbrowse.dialog.SearchDialog
import com.uvllq.fr.R
import unnamed.ViewClickDispatcher

/** Plain home page: the search entry only. */
class MainFragment : Fragment(R.layout.fragment_main) {
    var searchDialog: SearchDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_weather).visibility = View.GONE
        view.findViewById<View>(R.id.tv_search).setOnClickListener(ViewClickDispatcher(14, this))
    }
}
