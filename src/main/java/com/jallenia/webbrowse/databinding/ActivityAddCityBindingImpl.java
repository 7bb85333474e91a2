/*
 * Builds the add-city binding by resolving eleven view ids into a twelve-slot bindings array. Only
 * the root in slot 0 is read here, and the parent constructor receives no view references. Rebind
 * state lives in mDirtyFlags, which construction and invalidateAll set to 1 and executeBindings
 * clears. hasPendingBindings reads it under the same lock.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.uvllq.fr.R;

public class ActivityAddCityBindingImpl extends ActivityAddCityBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids come from two resource classes: com.uvllq.fr.R is imported, and com.jallenia.ad.R is
    // written out in full. The slots run from 1 to 11, so the size passed to mapBindings below is
    // 12.
    sViewsWithIds.put(R.id.fl_req_Location, 1);
    sViewsWithIds.put(R.id.tv_location, 2);
    sViewsWithIds.put(R.id.et_place, 3);
    sViewsWithIds.put(R.id.iv_position, 4);
    sViewsWithIds.put(R.id.tv_position, 5);
    sViewsWithIds.put(R.id.tv_hot_city, 6);
    sViewsWithIds.put(R.id.recycle_hot_place, 7);
    sViewsWithIds.put(R.id.tv_city, 8);
    sViewsWithIds.put(R.id.recycle_place, 9);
    sViewsWithIds.put(com.jallenia.ad.R.id.tv_search, 10);
    sViewsWithIds.put(R.id.recycle_search_place, 11);
  }

  public ActivityAddCityBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityAddCityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every variable id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // This lock matches the one in invalidateAll and hasPendingBindings, so a reader on another
    // thread sees the cleared value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
