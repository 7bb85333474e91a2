/*
 * Holds typed references to an arrow icon, a log-out row and a top view of an account-management
 * layout, each set once by the constructor. The parent is told to track zero observable fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountManagementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayoutCompat logOutLayout;

  @NonNull
  public final View topView;

  public ActivityAccountManagementBinding(Object _bindingComponent, View _root,
      ImageView arrowIcon, LinearLayoutCompat logOutLayout, View topView) {
    super(_bindingComponent, _root, 0);
    this.arrowIcon = arrowIcon;
    this.logOutLayout = logOutLayout;
    this.topView = topView;
  }
}
