/*
 * Holds the weather page's twelve views as final fields that are non-null by contract, each
 * assigned exactly once in the constructor. The implementation class finds the views by id in an
 * inflated tree and passes them in. Code that drives the page then reaches the refresh layout, the
 * list, the header images and the place and status texts through these fields instead of looking
 * them up again.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Views of the weather page (layout fragment_new_weather). */
public abstract class FragmentNewWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccurate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivBgTopImg;

  @NonNull
  public final ImageView ivSmartLot;

  @NonNull
  public final LinearLayout llCurrentPlace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCurrentPlace;

  @NonNull
  public final TextView tvGototop;

  @NonNull
  public final TextView tvLocationStatus;

  /**
   * Parameters come in alphabetical field order, which is the order the implementation casts its
   * slots into; swapping two of the same type would still compile but would bind the wrong view.
   */
  public FragmentNewWeatherBinding(Object _bindingComponent, View _root, ImageView ivAccurate,
      ImageView ivBack, ImageView ivBgTop, ImageView ivBgTopImg, ImageView ivSmartLot,
      LinearLayout llCurrentPlace, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      RelativeLayout rlTop, TextView tvCurrentPlace, TextView tvGototop, TextView tvLocationStatus) {
    // The 0 means no observable local fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.ivAccurate = ivAccurate;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivBgTopImg = ivBgTopImg;
    this.ivSmartLot = ivSmartLot;
    this.llCurrentPlace = llCurrentPlace;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.tvCurrentPlace = tvCurrentPlace;
    this.tvGototop = tvGototop;
    this.tvLocationStatus = tvLocationStatus;
  }
}
