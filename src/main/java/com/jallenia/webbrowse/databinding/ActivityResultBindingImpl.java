/*
 * Looks up the result screen's five views by id into a six-slot array and passes them to
 * ActivityResultBinding in its parameter order. The slot numbers follow sViewsWithIds rather than
 * that order: iv_back 1, rv_file 2, iv_select_all 3, tv_total_size 4, tv_clean 5.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.uvllq.fr.R;

public class ActivityResultBindingImpl extends ActivityResultBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.rv_file, 2);
    sViewsWithIds.put(R.id.iv_select_all, 3);
    sViewsWithIds.put(R.id.tv_total_size, 4);
    sViewsWithIds.put(R.id.tv_clean, 5);
  }

  public ActivityResultBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: tvClean is the parent's fourth argument but sits in slot 5, and tvTotalSize is
    // fifth but sits in slot 4. Swapping them would still compile, because both are TextViews.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
