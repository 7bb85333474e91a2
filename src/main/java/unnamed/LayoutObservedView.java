package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view whose layout changes are watched by a LayoutChangeHandler.
 */
public class LayoutObservedView extends View {
    public LayoutObservedView(Context context) {
        super(context);
    }
}
