/*
 * Finds the account-management views by id when built and passes three of them up to the parent
 * binding. Dirty state is a single long guarded by the object's monitor. Construction and
 * invalidateAll set it to 1, hasPendingBindings reports whether it is non-zero, and
 * executeBindings resets it to 0 without touching any view.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ad.R;

public class ActivityAccountManagementBindingImpl extends ActivityAccountManagementBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids take slots 1 to 4, and slot 0 is the root, so the array size passed to mapBindings
    // below is 5.
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(com.uvllq.fr.R.id.view_top, 2);
    sViewsWithIds.put(com.uvllq.fr.R.id.ll_log_out, 3);
    sViewsWithIds.put(com.uvllq.fr.R.id.iv_arrow1, 4);
  }

  public ActivityAccountManagementBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityAccountManagementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (android.view.View) bindings[1]
        );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since setVariable stores nothing. requestRebind is called after the
        // lock is released.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means an observed field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
