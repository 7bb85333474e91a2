/*
 * Forwards a click to LocalFeedManager.handleDialogClick with the dialog, anchor view and
 * FeedDialogListener captured at construction, plus the clicked view. It keeps no other state.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jallenia.ad.localfeed.LocalFeedManager;

public final class DialogClickListener implements View.OnClickListener {
    public final View anchorView;

    public final FeedDialogListener listener;

    public final Dialog dialog;
    /**
     * The constructor takes (dialog, listener, view), but handleDialogClick receives them as
     * (dialog, view, listener, clicked view).
     */
    public DialogClickListener(Dialog dialog, FeedDialogListener listener, View view) {
        this.dialog = dialog;
        this.listener = listener;
        this.anchorView = view;
    }
    @Override
    public final void onClick(View v) {
        FeedDialogListener listener = this.listener;
        View anchorView = this.anchorView;
        LocalFeedManager.handleDialogClick(this.dialog, anchorView, listener, v);
    }
}
