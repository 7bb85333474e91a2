package com.jallenia.webbrowse.db

/** A page opened in the browser; dateStr and showDate are set for the history list and not stored. */
data class BrowseLogBean(val url: String, val date: Long, val id: Long = 0) {
    var dateStr: String = ""
    var showDate: Boolean = false
}
