package com.jallenia.webbrowse.ui.fragment

import androidx.fragment.app.Fragment
import com.jallenia.webbrowse.dialog.SearchDialog

/** Plain home page: the search entry only. */
class MainFragment : Fragment() {
    var searchDialog: SearchDialog? = null
}
