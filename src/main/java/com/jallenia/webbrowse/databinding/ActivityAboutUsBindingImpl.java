/*
 * Looks up the about-us views by id once, at construction, and hands three of them to the parent
 * binding. The binding has no variables or observable fields, so a rebind does nothing but clear
 * the dirty flag. The static table maps view ids to slots in the bindings array. The public
 * constructor fills that array through mapBindings before the private one casts the slots into the
 * parent fields.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ad.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so ids start at slot 1. The size 8 passed to mapBindings below
    // is these seven ids plus the root.
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(com.uvllq.fr.R.id.view_top, 2);
    sViewsWithIds.put(R.id.iv_app_icon, 3);
    sViewsWithIds.put(R.id.tv_app_name, 4);
    sViewsWithIds.put(com.uvllq.fr.R.id.lay_version, 5);
    sViewsWithIds.put(R.id.tv_app_version, 6);
    sViewsWithIds.put(com.uvllq.fr.R.id.tv_app_judao, 7);
  }

  public ActivityAboutUsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    // Tagging the root ties this binding to its root view. The invalidateAll call after it then
    // schedules the first pass.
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
