/*
 * Finds four splash views by id into a five-slot array, with the root FrameLayout in slot 0, and
 * passes three of them to ActivitySplashBinding. The slots are tv_title_splash 1, progress_bar 2,
 * status_text 3 and splash_ad_container 4. The constructor hands over slots 2, 4 and 3 to match
 * the parent's order: progress bar, ad container, status text.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.uvllq.fr.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title_splash, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.status_text, 3);
    sViewsWithIds.put(R.id.splash_ad_container, 4);
  }

  public ActivitySplashBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // tv_title_splash (slot 1) is located but not exposed: the activities look it up by id.
    super(bindingComponent, root
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // Tags the root with this binding and then schedules a full rebind, as the other bindings here
    // do.
    setRootTag(root);
    invalidateAll();
  }
}
