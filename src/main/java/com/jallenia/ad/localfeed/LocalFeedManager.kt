package com.jallenia.ad.localfeed

import android.app.Dialog
import android.view.View
import android.widget.TextView
import unnamed.FeedDialogListener

/** Clicks of the app's own feed ads. */
object LocalFeedManager {
    /** The close text of a feed ad hides it. */
    @JvmStatic
    fun onTextViewClick(textView: TextView, view: View) {
        textView.visibility = View.GONE
    }

    /** A click in the feed-ad dialog closes it and tells the listener which view was clicked. */
    @JvmStatic
    fun handleDialogClick(dialog: Dialog, anchorView: View, listener: FeedDialogListener, clicked: View) {
        dialog.dismiss()
        listener.onFeedDialogClick(anchorView, clicked)
    }
}
