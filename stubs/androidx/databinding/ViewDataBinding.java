// Stand-in for the databinding runtime (androidx.databinding, not served): the base of the *Binding classes.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  /** Slot 0 holds the root; every view whose id is in viewsWithIds goes to its slot. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    mapViews(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    int slot = viewsWithIds == null || view.getId() == View.NO_ID ? -1 : viewsWithIds.get(view.getId(), -1);
    if (slot > 0 && slot < bindings.length && bindings[slot] == null) bindings[slot] = view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) mapViews(group.getChildAt(i), bindings, viewsWithIds);
    }
  }

  protected void setRootTag(View view) {
    view.setTag(this);
  }

  protected void requestRebind() {
    executeBindings();
  }

  public View getRoot() {
    return mRoot;
  }

  // A binding without variables or observed fields has nothing to rebind: these defaults serve it.
  public void invalidateAll() {
    requestRebind();
  }

  public boolean hasPendingBindings() {
    return false;
  }

  public boolean setVariable(int variableId, Object value) {
    return true;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected void executeBindings() {
  }

  public static class IncludedLayouts {
  }
}
