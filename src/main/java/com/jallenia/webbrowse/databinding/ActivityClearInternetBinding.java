package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the clear-internet screen, each set once in the constructor. A subclass must pass the
 * four check boxes, the divider and the description text in exactly this parameter order.
 */
public abstract class ActivityClearInternetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final CheckBox fourthCheckBox;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView descriptionText;

  public ActivityClearInternetBinding(Object _bindingComponent, View _root,
      CheckBox firstCheckBox, CheckBox secondCheckBox,
      CheckBox thirdCheckBox, CheckBox fourthCheckBox, View dividerView,
      TextView descriptionText) {
    super(_bindingComponent, _root, 0);
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.dividerView = dividerView;
    this.descriptionText = descriptionText;
  }
}
