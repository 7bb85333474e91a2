/*
 * Keeps the rotate-screen dialog's three RadioButton rows as final fields filled once by the
 * constructor; WebOptionDialog numbers them optionButton 0, radioButton 1, checkBox 2 and stores
 * the chosen number under rotateScreen.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Option rows of dialog_rotate_screen, one RadioButton each; only one is checked at a time. */
public abstract class DialogRotateScreenBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final RadioButton optionButton;

  @NonNull
  public final RadioButton radioButton;

  public DialogRotateScreenBinding(Object _bindingComponent, View _root, RadioButton checkBox, RadioButton optionButton, RadioButton radioButton) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.optionButton = optionButton;
    this.radioButton = radioButton;
  }
}
