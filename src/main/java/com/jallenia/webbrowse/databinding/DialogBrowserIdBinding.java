/*
 * Keeps three RadioButtons of dialog_browser_id as final fields, assigned once in the constructor
 * as checkBox, optionButton and optionCheckBox.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Option rows of dialog_browser_id, one RadioButton each; only one is checked at a time. */
public abstract class DialogBrowserIdBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final RadioButton optionButton;

  @NonNull
  public final RadioButton optionCheckBox;

  /**
   * All three share one type, so the compiler cannot catch arguments passed in the wrong order,
   * and callers must follow the parameter names.
   */
  public DialogBrowserIdBinding(Object _bindingComponent, View _root, RadioButton checkBox, RadioButton optionButton, RadioButton optionCheckBox) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.optionButton = optionButton;
    this.optionCheckBox = optionCheckBox;
  }
}
