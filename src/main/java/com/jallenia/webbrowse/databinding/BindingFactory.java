/*
 * Maps a layout resource id to the binding class that wraps that layout. getDataBinder compares
 * layoutId with each known layout in turn and builds the matching Impl from the root view and the
 * component. A layout not listed gives null.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.uvllq.fr.R;

/** Layout id to binding: what the databinding plugin would generate. One line per layout. */
public class BindingFactory extends DataBinderMapper {
  /**
   * The checks run from top to bottom, and the first match returns. Each layout appears once, so
   * the order only decides how many comparisons a layout costs; activity_weather, the last entry,
   * is compared after all seventeen others.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
    // one line per layout: if (layoutId == R.layout.activity_x) return new ActivityXBindingImpl(root, component);
    if (layoutId == R.layout.activity_browse) return new ActivityBrowseBindingImpl(root, component);
    // Every line passes root before component, which is the order each Impl constructor shown here
    // takes.
    if (layoutId == R.layout.activity_clear_internet) return new ActivityClearInternetBindingImpl(root, component);
    if (layoutId == R.layout.dialog_web_size) return new DialogWebSizeBindingImpl(root, component);
    if (layoutId == R.layout.dialog_null_image) return new DialogNullImageBindingImpl(root, component);
    if (layoutId == R.layout.dialog_rotate_screen) return new DialogRotateScreenBindingImpl(root, component);
    if (layoutId == R.layout.dialog_browser_id) return new DialogBrowserIdBindingImpl(root, component);
    if (layoutId == R.layout.dialog_browser_engines) return new DialogBrowserEnginesBindingImpl(root, component);
    if (layoutId == R.layout.activity_clean) return new ActivityCleanBindingImpl(root, component);
    if (layoutId == R.layout.activity_animated_transitions) return new ActivityAnimatedTransitionsBindingImpl(root, component);
    if (layoutId == R.layout.activity_result) return new ActivityResultBindingImpl(root, component);
    if (layoutId == R.layout.activity_about_us) return new ActivityAboutUsBindingImpl(root, component);
    if (layoutId == R.layout.activity_account_management) return new ActivityAccountManagementBindingImpl(root, component);
    if (layoutId == R.layout.activity_advanced_setting) return new ActivityAdvancedSettingBindingImpl(root, component);
    if (layoutId == R.layout.activity_main) return new ActivityMainBindingImpl(root, component);
    if (layoutId == R.layout.activity_splash) return new ActivitySplashBindingImpl(root, component);
    if (layoutId == R.layout.fragment_new_weather) return new FragmentNewWeatherBindingImpl(root, component);
    if (layoutId == R.layout.activity_add_city) return new ActivityAddCityBindingImpl(root, component);
    if (layoutId == R.layout.activity_weather) return new ActivityWeatherBindingImpl(root, component);
    // Reached when layoutId matches none of the eighteen checks, so a layout added without its own
    // line here always gets null.
    return null;
  }
}
