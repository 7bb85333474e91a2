/*
 * Holds typed references to a search button, the row that contains it, a top view and a title
 * label of a browse layout. The constructor assigns each one once and passes zero observable
 * fields to the parent, so nothing here is watched for changes.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBrowseBinding extends ViewDataBinding {
  @NonNull
  public final TextView browseSearchButton;

  @NonNull
  public final LinearLayoutCompat buttonSearchLayout;

  @NonNull
  public final View mainTop;

  @NonNull
  public final TextView searchTitle;

  public ActivityBrowseBinding(Object _bindingComponent, View _root,
      TextView browseSearchButton, LinearLayoutCompat buttonSearchLayout, View mainTop,
      TextView searchTitle) {
    super(_bindingComponent, _root, 0);
    this.browseSearchButton = browseSearchButton;
    this.buttonSearchLayout = buttonSearchLayout;
    this.mainTop = mainTop;
    this.searchTitle = searchTitle;
  }
}
