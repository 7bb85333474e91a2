/*
 * Looks up six slots of a browse layout, the root plus five ids, and passes four views to the
 * parent. Slot 4 becomes browseSearchButton, slot 2 becomes buttonSearchLayout, slot 1 becomes
 * mainTop and slot 3 becomes searchTitle. Construction clears the root's tag, tags the root with
 * this binding, and then marks the binding dirty so that a first rebind is requested.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.uvllq.fr.R;

public class ActivityBrowseBindingImpl extends ActivityBrowseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_top, 1);
    // The ids come from com.uvllq.fr.R. Changing a slot number here requires changing the matching
    // cast index in the constructor as well.
    sViewsWithIds.put(R.id.ll_but_search, 2);
    sViewsWithIds.put(R.id.search_title, 3);
    sViewsWithIds.put(R.id.but_browse_search, 4);
    sViewsWithIds.put(R.id.ll_web_content, 5);
  }

  public ActivityBrowseBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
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
    // Reports every variable as set without keeping it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag to 0 is the only work done here; hasPendingBindings then returns false
    // until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
