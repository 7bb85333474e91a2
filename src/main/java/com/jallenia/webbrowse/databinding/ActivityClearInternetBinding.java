/*
 * Holds typed references to four check boxes, a divider view and a description label of a
 * clear-internet layout. The constructor stores each argument in its final field and passes zero
 * observable fields to the parent.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClearInternetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox historyBox;

  @NonNull
  public final CheckBox cacheBox;

  @NonNull
  public final CheckBox diskCacheBox;

  @NonNull
  public final CheckBox cookieBox;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView descriptionText;

  /**
   * The four CheckBox arguments share a type, so callers must pass them in the order history,
   * cache, disk cache, cookie.
   */
  public ActivityClearInternetBinding(Object _bindingComponent, View _root,
      CheckBox historyBox, CheckBox cacheBox,
      CheckBox diskCacheBox, CheckBox cookieBox, View dividerView,
      TextView descriptionText) {
    super(_bindingComponent, _root, 0);
    this.historyBox = historyBox;
    this.cacheBox = cacheBox;
    this.diskCacheBox = diskCacheBox;
    this.cookieBox = cookieBox;
    this.dividerView = dividerView;
    this.descriptionText = descriptionText;
  }
}
