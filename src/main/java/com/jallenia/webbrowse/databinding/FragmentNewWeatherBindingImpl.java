/*
 * Creates the weather-page binding from an inflated tree. sViewsWithIds maps each of the twelve
 * view ids to a slot. mapBindings fills a thirteen-slot array from that map, and the private
 * constructor casts each slot to its view type and hands it to the parent.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.uvllq.fr.R;

public class FragmentNewWeatherBindingImpl extends FragmentNewWeatherBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 12, and slot 0 is kept for the root; that is why mapBindings below is
    // asked for 13 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg_top, 1);
    sViewsWithIds.put(R.id.iv_bg_top_img, 2);
    sViewsWithIds.put(R.id.rl_top, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.ll_current_place, 5);
    sViewsWithIds.put(R.id.iv_accurate, 6);
    sViewsWithIds.put(R.id.tv_current_place, 7);
    sViewsWithIds.put(R.id.tv_gototop, 8);
    sViewsWithIds.put(R.id.iv_smart_lot, 9);
    sViewsWithIds.put(R.id.tv_location_status, 10);
    sViewsWithIds.put(R.id.refresh_layout, 11);
    sViewsWithIds.put(R.id.recycler_view, 12);
  }

  public FragmentNewWeatherBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private FragmentNewWeatherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: R.id.iv_accurate is slot 6, so bindings[6] becomes ivAccurate, the first view
    // argument, while slot 1 (iv_bg_top) is passed third.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // setRootTag ties the root view to this binding, and invalidateAll then requests the first
    // pass.
    setRootTag(root);
    invalidateAll();
  }
}
