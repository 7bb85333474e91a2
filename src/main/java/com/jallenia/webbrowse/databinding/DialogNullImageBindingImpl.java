/*
 * Builds the null-image binding from an inflated view tree. mapBindings fills a four-slot array,
 * with slot 0 holding the root and slots 1 to 3 holding the views whose ids are listed in
 * sViewsWithIds. The private constructor then casts each slot into its field and clears the root's
 * tag.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.uvllq.fr.R;

public class DialogNullImageBindingImpl extends DialogNullImageBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.option_button, 1);
    sViewsWithIds.put(R.id.radio_button, 2);
    sViewsWithIds.put(R.id.check_box, 3);
  }

  public DialogNullImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private DialogNullImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order, so check_box (slot 3) is
    // passed first.
    super(bindingComponent, root
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
