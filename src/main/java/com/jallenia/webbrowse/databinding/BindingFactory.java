package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.uvllq.fr.R;

/** Layout id to binding: what the databinding plugin would generate. One line per layout. */
public class BindingFactory extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
    // one line per layout: if (layoutId == R.layout.activity_x) return new ActivityXBindingImpl(root, component);
    return null;
  }
}
