package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Option rows of dialog_browser_engines, one RadioButton each; only one is checked at a time. */
public abstract class DialogBrowserEnginesBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton optionButton;

  @NonNull
  public final RadioButton radioButton;

  public DialogBrowserEnginesBinding(Object _bindingComponent, View _root, RadioButton optionButton, RadioButton radioButton) {
    super(_bindingComponent, _root, 0);
    this.optionButton = optionButton;
    this.radioButton = radioButton;
  }
}
