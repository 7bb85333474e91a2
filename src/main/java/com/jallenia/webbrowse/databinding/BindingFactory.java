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
    if (layoutId == R.layout.activity_clean) return new ActivityCleanBindingImpl(root, component);
    if (layoutId == R.layout.activity_animated_transitions) return new ActivityAnimatedTransitionsBindingImpl(root, component);
    if (layoutId == R.layout.activity_result) return new ActivityResultBindingImpl(root, component);
    if (layoutId == R.layout.activity_about_us) return new ActivityAboutUsBindingImpl(root, component);
    if (layoutId == R.layout.activity_account_management) return new ActivityAccountManagementBindingImpl(root, component);
    if (layoutId == R.layout.activity_advanced_setting) return new ActivityAdvancedSettingBindingImpl(root, component);
    return null;
  }
}
