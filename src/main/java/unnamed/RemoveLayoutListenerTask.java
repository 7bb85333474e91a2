/*
 * A Runnable that detaches a stored layout-change listener from a LayoutObservedView when it runs,
 * so the removal can be queued and done later.
 */
package unnamed;

import android.view.View;

public final class RemoveLayoutListenerTask implements Runnable {
    public final View.OnLayoutChangeListener listener;

    public final LayoutObservedView view;
    /**
     * The handler is stored as a View.OnLayoutChangeListener, so LayoutChangeHandler must
     * implement that interface.
     */
    public RemoveLayoutListenerTask(LayoutObservedView view, LayoutChangeHandler handler) {
        this.view = view;
        this.listener = handler;
    }
    @Override
    public final void run() {
        this.view.removeOnLayoutChangeListener(this.listener);
    }
}
