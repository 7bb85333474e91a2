/*
 * Bridges a Runnable to a layout change listener. The new and old coordinates are ignored, so the
 * action cannot tell which bounds changed or by how much.
 */
package unnamed;

import android.view.View;

/**
 * Runs an action each time the view's bounds change.
 */
public class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final Runnable action;

    public LayoutChangeHandler(Runnable action) {
        this.action = action;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        action.run();
    }
}
