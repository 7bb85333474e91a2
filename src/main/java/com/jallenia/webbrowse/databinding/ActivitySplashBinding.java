/*
 * Holds the progress bar, the frame that takes the splash ad, and the status text as final fields.
 * Each is assigned once in the constructor, in that order.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the splash screens (SplashActivity, SplashActivity1). */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final TextView statusText;

  /**
   * The three have distinct types, so passing them in the wrong order fails to compile.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, FrameLayout splashAdContainer, TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.splashAdContainer = splashAdContainer;
    this.statusText = statusText;
  }
}
