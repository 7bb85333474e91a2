/*
 * Builds a Material Snackbar from public fields set by the caller and shows it when show() is
 * called. The message can be tinted with a span, and the bar can take a background resource or
 * colour, a bottom margin and an action. The latest Snackbar shown is kept in a static weak
 * reference, so it can be reached later without being held alive.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarPresenter {
    public static WeakReference<Snackbar> currentSnackbar;

    // -16777217 (0xFEFFFFFF) stands for "no colour set".
    public final View anchorView;
    public CharSequence message = "";
    public int messageColor = -16777217;
    public int backgroundColor = -16777217;
    public int backgroundRes = -1;
    public int duration = Snackbar.LENGTH_SHORT;
    public CharSequence actionText = "";
    public View.OnClickListener actionListener;
    public int actionTextColor = -16777217;
    public int bottomMargin = 0;

    public SnackbarPresenter(View anchorView) {
        this.anchorView = anchorView;
    }

    /** Shows the Snackbar as the fields set describe. */
    public final void show() {
        // With no anchor view nothing is built, and currentSnackbar keeps its previous value.
        if (anchorView != null) {
            Snackbar mSnackbar;
            if (messageColor != -16777217) {
                // A ForegroundColorSpan over every character tints the whole message.
                SpannableString spannableMsg = new SpannableString(message);
                spannableMsg.setSpan(
                    new ForegroundColorSpan(messageColor),
                    0,
                    spannableMsg.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSnackbar = Snackbar.make(anchorView, spannableMsg, duration);
            } else {
                mSnackbar = Snackbar.make(anchorView, message, duration);
            }
            currentSnackbar = new WeakReference<>(mSnackbar);
            View view = mSnackbar.getView();
            Snackbar.SnackbarLayout group = (Snackbar.SnackbarLayout) view;

            // A background resource takes precedence over a background colour; with neither set,
            // the default background stays.
            if (backgroundRes != -1) {
                group.setBackgroundResource(backgroundRes);
            } else if (backgroundColor != -16777217) {
                group.setBackgroundColor(backgroundColor);
            }

            // A margin of 0 leaves the layout params untouched, so this field cannot set a zero
            // bottom margin.
            if (bottomMargin != 0) {
                ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) group.getLayoutParams();
                params.bottomMargin = bottomMargin; group.setLayoutParams(params);
            }

            // The action is added only when both text and listener are present, and its text
            // colour is applied only in that case.
            if (actionText.length() > 0 && actionListener != null) {
                if (actionTextColor != -16777217) {
                    mSnackbar.setActionTextColor(actionTextColor);
                }
                mSnackbar.setAction(actionText, actionListener);
            }
            mSnackbar.show();
        }
    }

}
