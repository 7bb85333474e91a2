/*
 * Resolves the advanced-settings views by id into a nine-slot array and hands seven of them to the
 * parent in constructor order. Slot numbers, not field names, decide which view lands where. For
 * example, slot 5 holds iv_arrow1 and becomes arrowIcon, and slot 7 holds ll_account_management
 * and becomes accountManagementLayout. The binding has no variables, so executeBindings only
 * clears the dirty flag.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ad.R;

public class ActivityAdvancedSettingBindingImpl extends ActivityAdvancedSettingBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each put pairs an id with its slot. The size 9 passed to mapBindings below is these eight
    // slots plus slot 0 for the root.
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(com.uvllq.fr.R.id.view_top, 2);
    sViewsWithIds.put(com.uvllq.fr.R.id.ll_search_engines, 3);
    sViewsWithIds.put(com.uvllq.fr.R.id.tv_search_engines, 4);
    sViewsWithIds.put(com.uvllq.fr.R.id.iv_arrow1, 5);
    sViewsWithIds.put(com.uvllq.fr.R.id.ll_notification_bar, 6);
    sViewsWithIds.put(com.uvllq.fr.R.id.ll_account_management, 7);
    sViewsWithIds.put(com.uvllq.fr.R.id.ll_ad_set, 8);
  }

  public ActivityAdvancedSettingBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActivityAdvancedSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(root);
    // Setting the flag to 1 and calling requestRebind keeps hasPendingBindings true until the
    // scheduled executeBindings clears it.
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
      // Returns true when any bit of the flag is set, and the initial all-ones value also counts
      // as pending.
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
