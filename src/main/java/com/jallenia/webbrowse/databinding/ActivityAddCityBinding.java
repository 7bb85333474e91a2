/*
 * Binding base with no view fields; the constructor passes only the root and zero observable
 * fields up.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddCityBinding extends ViewDataBinding {
  public ActivityAddCityBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
