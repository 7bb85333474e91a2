/*
 * Holds typed references to three views of an about-us layout: a top view and two text views. The
 * constructor assigns each one once and tells the parent binding to track zero observable fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAppJudao;

  @NonNull
  public final TextView tvAppVersion;

  public ActivityAboutUsBinding(Object _bindingComponent, View _root,
      View topView, TextView tvAppJudao, TextView tvAppVersion) {
    super(_bindingComponent, _root, 0);
    this.topView = topView;
    this.tvAppJudao = tvAppJudao;
    this.tvAppVersion = tvAppVersion;
  }
}
