/*
 * Keeps the clean screen's views as final fields: an exit icon, a Lottie animation and six text
 * views. The constructor fills each field once, so screens read the views straight from the
 * binding instead of looking them up.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Views of the clean screen; the subclass passes them in this parameter order. */
public abstract class ActivityCleanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final LottieAnimationView lottieClean;

  @NonNull
  public final TextView tvApk;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStart;

  /**
   * Arguments are stored as given. Adding a view means adding a field, a parameter here and a
   * matching argument in every call to this constructor.
   */
  public ActivityCleanBinding(Object _bindingComponent, View _root, ImageView ivExit,
      LottieAnimationView lottieClean, TextView tvApk, TextView tvSafe, TextView tvSave,
      TextView tvSize, TextView tvSpeed, TextView tvStart) {
    super(_bindingComponent, _root, 0);
    this.ivExit = ivExit;
    this.lottieClean = lottieClean;
    this.tvApk = tvApk;
    this.tvSafe = tvSafe;
    this.tvSave = tvSave;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
    this.tvStart = tvStart;
  }
}
