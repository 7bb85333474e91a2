// Stand-in for the databinding runtime (androidx.databinding, not served): inflates a layout and binds it through
// the app's mapper (com.jallenia.webbrowse.databinding.BindingFactory, as the plugin would generate it).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static DataBinderMapper sMapper;

  private static DataBinderMapper mapper() {
    if (sMapper == null) {
      try {
        sMapper = (DataBinderMapper) Class.forName("com.jallenia.webbrowse.databinding.BindingFactory")
            .getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return sMapper;
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    T binding = (T) mapper().getDataBinder(null, root, layoutId);
    if (binding == null) throw new IllegalArgumentException("no binding for layout " + layoutId);
    return binding;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return bind(root, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    // Binds only the first child of the content frame; the library's setContentView binds all
    // views the layout added, so a merge layout with several roots differs.
    return bind(content.getChildAt(0), layoutId);
  }
}
