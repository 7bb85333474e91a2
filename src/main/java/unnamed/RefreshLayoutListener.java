/*
 * Defines what a refresh header or footer implements for SmartRefreshLayout. It supplies its view
 * and spinner style and receives state changes through the inherited OnStateChangedListener. It
 * also gets callbacks while the user drags, when content is released and animates, and when
 * refresh finishes.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

public interface RefreshLayoutListener extends OnStateChangedListener {
	/**
	 * Must return a non-null view that the layout places and moves.
	 */
	@NonNull
	View getView();
	@NonNull
	ModeFlags getSpinnerStyle();
	/**
	 * RestrictTo marks calls meant for the library, its group or subclasses; lint flags other
	 * callers.
	 */
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
	void setPrimaryColors(@ColorInt int... colors);
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
	void onHeaderStartAnimator(@NonNull SmartRefreshLayout.RefreshKernelImpl Header, int height, int maxDragHeight);
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
	void onPullProgress(float percent, int offset, int height);
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
	void onStartAnimation(@NonNull RefreshLayout Footer, int height, int maxDragHeight);
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
	void onFooterReleased(@NonNull RefreshLayout Footer, int height, int maxDragHeight);
	/**
	 * The returned int is handed back to the calling layout, which decides how to use it.
	 */
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
	int onRefreshFinish(@NonNull RefreshLayout Footer, boolean isSuccess);
	/**
	 * Open to any caller, unlike the RestrictTo members around it.
	 */
	boolean isSupportHorizontalDrag();
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
	void onDraggingChanged(boolean isDragging, int offset, int headerHeight, int footerHeight, float percent);
}
