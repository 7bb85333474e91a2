/*
 * Resolves eight views of an animated-transitions layout by id but passes only the component and
 * the root to the parent constructor. Rebind state is one long guarded by the object's lock.
 * invalidateAll sets it to 1 and requests a rebind, and hasPendingBindings reports any non-zero
 * value. executeBindings sets it back to 0 and writes nothing to the views.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.uvllq.fr.R;

public class ActivityAnimatedTransitionsBindingImpl extends ActivityAnimatedTransitionsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root LinearLayout, so these ids take slots 1 to 8 and the array size
    // passed to mapBindings below is 9.
    sViewsWithIds.put(R.id.cl_splash, 1);
    sViewsWithIds.put(R.id.lv_body, 2);
    sViewsWithIds.put(com.jallenia.ad.R.id.tv_progress, 3);
    sViewsWithIds.put(R.id.rcv, 4);
    sViewsWithIds.put(R.id.tv_tips, 5);
    sViewsWithIds.put(R.id.cl_result, 6);
    sViewsWithIds.put(R.id.lottie, 7);
    sViewsWithIds.put(R.id.tv_second_result, 8);
  }

  public ActivityAnimatedTransitionsBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActivityAnimatedTransitionsBindingImpl(DataBindingComponent bindingComponent, View root,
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this returns false for every change.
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
