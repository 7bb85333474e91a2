package unnamed

import android.view.View

/** Told when a view of the feed-ad dialog opened from anchorView is clicked. */
interface FeedDialogListener {
    fun onFeedDialogClick(anchorView: View, clicked: View)
}
