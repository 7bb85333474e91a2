/*
 * Holds typed references to the rows, arrow icon, label and top view of an advanced-settings
 * layout. The constructor stores each argument in its final field and passes zero observable
 * fields to the parent. The order of the arguments must match the order in which the implementing
 * class casts its bindings array slots.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAdvancedSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayoutCompat accountManagementLayout;

  @NonNull
  public final LinearLayoutCompat adSetLayout;

  @NonNull
  public final LinearLayoutCompat notificationBarLayout;

  @NonNull
  public final LinearLayoutCompat searchEnginesLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView searchEnginesText;

  /**
   * Seven view arguments follow the root. Swapping two arguments of the same type would still
   * compile but would bind the wrong row.
   */
  public ActivityAdvancedSettingBinding(Object _bindingComponent, View _root,
      ImageView arrowIcon, LinearLayoutCompat accountManagementLayout,
      LinearLayoutCompat adSetLayout, LinearLayoutCompat notificationBarLayout,
      LinearLayoutCompat searchEnginesLayout, View topView, TextView searchEnginesText) {
    super(_bindingComponent, _root, 0);
    this.arrowIcon = arrowIcon;
    this.accountManagementLayout = accountManagementLayout;
    this.adSetLayout = adSetLayout;
    this.notificationBarLayout = notificationBarLayout;
    this.searchEnginesLayout = searchEnginesLayout;
    this.topView = topView;
    this.searchEnginesText = searchEnginesText;
  }
}
