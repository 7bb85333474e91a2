/*
 * Keeps the clean result screen's back and select-all icons, file list and two text views as final
 * fields, each assigned once in the constructor.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the clean result screen; the subclass passes them in this parameter order. */
public abstract class ActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * The order is ivBack, ivSelectAll, rvFile, tvClean, tvTotalSize. The two ImageViews share a
   * type, as do the two TextViews, so swapping either pair still compiles.
   */
  public ActivityResultBinding(Object _bindingComponent, View _root, ImageView ivBack,
      ImageView ivSelectAll, RecyclerView rvFile, TextView tvClean, TextView tvTotalSize) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.rvFile = rvFile;
    this.tvClean = tvClean;
    this.tvTotalSize = tvTotalSize;
  }
}
