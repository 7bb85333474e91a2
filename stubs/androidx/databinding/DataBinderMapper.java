// Stand-in for the databinding runtime (androidx.databinding, not served): maps a layout id to its binding.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId);
}
