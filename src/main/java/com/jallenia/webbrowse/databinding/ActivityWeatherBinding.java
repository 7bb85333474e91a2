package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the weather detail screen (layout activity_weather); only the root is bound.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {
  public ActivityWeatherBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
