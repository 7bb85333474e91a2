package com.jallenia.webbrowse.bean

/** The ad switch; the backend spells the key "stauts". */
data class AdOpenBean(val stauts: Boolean)
