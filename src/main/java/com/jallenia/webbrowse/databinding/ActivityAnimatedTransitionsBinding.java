package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The transition screen's binding; it keeps no view in a field. */
public abstract class ActivityAnimatedTransitionsBinding extends ViewDataBinding {
  public ActivityAnimatedTransitionsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
