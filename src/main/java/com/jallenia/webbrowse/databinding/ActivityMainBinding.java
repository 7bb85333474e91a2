/*
 * Keeps three views as final fields, each set once in the constructor. The parameter order is
 * bottom bar, image, pager, and every call must follow that order.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Views of the home screen: the bottom bar, the red-packet ball and the page pager. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigation, ImageView ivRed, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.bottomNavigation = bottomNavigation;
    this.ivRed = ivRed;
    this.viewPager = viewPager;
  }
}
