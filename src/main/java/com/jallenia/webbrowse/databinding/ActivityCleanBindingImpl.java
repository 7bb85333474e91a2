/*
 * Resolves a cleaning screen's views by id into a twelve-slot array. Eight of them go to the
 * parent constructor: an exit icon, a Lottie animation view and six text views. The root at slot 0
 * is a ConstraintLayout whose tag is cleared before the root is tagged with this binding. Dirty
 * tracking is a single long guarded by the object's lock. Construction and invalidateAll set it to
 * 1, and executeBindings clears it without writing anything to the views.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.uvllq.fr.R;

public class ActivityCleanBindingImpl extends ActivityCleanBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_top, 1);
    sViewsWithIds.put(R.id.iv_exit, 2);
    sViewsWithIds.put(R.id.lottie_clean, 3);
    // tv_size comes from com.jallenia.ad.R, while the other ids use the imported com.uvllq.fr.R.
    // Both resolve to ints that key into the same table.
    sViewsWithIds.put(com.jallenia.ad.R.id.tv_size, 4);
    sViewsWithIds.put(R.id.tv_start, 5);
    sViewsWithIds.put(R.id.ll_first, 6);
    sViewsWithIds.put(R.id.tv_speed, 7);
    sViewsWithIds.put(R.id.tv_safe, 8);
    sViewsWithIds.put(R.id.ll_second, 9);
    sViewsWithIds.put(R.id.tv_save, 10);
    sViewsWithIds.put(R.id.tv_apk, 11);
  }

  public ActivityCleanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, slot 11
    // (tv_apk) is passed third and slot 4 (tv_size) is passed sixth.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
