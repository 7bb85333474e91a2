package com.jallenia.webbrowse.ui.fragment

import androidx.fragment.app.Fragment

/** Baidu's content feed page. */
class BaiduAdFragment : Fragment() {
}
