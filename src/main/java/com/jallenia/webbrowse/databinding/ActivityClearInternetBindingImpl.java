/*
 * Binds the clear-internet screen. sViewsWithIds gives each view id in the layout a slot, and
 * mapBindings fills a seven-slot array from the root's view tree. The private constructor casts
 * slots 1 to 6 into the parent's four check boxes, the divider and the description text.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.uvllq.fr.R;

public class ActivityClearInternetBindingImpl extends ActivityClearInternetBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.history_box, 1);
    sViewsWithIds.put(R.id.cache_box, 2);
    sViewsWithIds.put(R.id.disk_cache_box, 3);
    sViewsWithIds.put(R.id.cookie_box, 4);
    sViewsWithIds.put(R.id.divider_view, 5);
    sViewsWithIds.put(R.id.tv_description, 6);
  }

  public ActivityClearInternetBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The count 7 is one more than the highest slot in sViewsWithIds, because slot 0 holds the
    // root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityClearInternetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    // The root is tagged with this binding so that a later lookup on the same view finds it.
    // invalidateAll then schedules a full rebind.
    setRootTag(root);
    invalidateAll();
  }
}
