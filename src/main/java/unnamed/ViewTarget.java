package unnamed;

import android.view.View;

/**
 * Marker interface parameterised by a view type.
 */
public interface ViewTarget<V extends View> {
}
