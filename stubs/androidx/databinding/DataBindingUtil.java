// Stand-in for androidx.databinding.DataBindingUtil of the data binding runtime (not served on Maven
// Central). As the real one, it finds the bindings through the class
// androidx.databinding.DataBinderMapperImpl that the data binding compiler writes into the app
// (src/main/java/androidx/databinding/DataBinderMapperImpl.java, a MergedDataBinderMapper over the
// app's com.garritia.gartelin.DataBinderMapperImpl and its dependencies). It is loaded by reflection
// (Class.forName), so this runtime compiles without that class; without it, no layout resolves to a
// binding (bind and inflate give null, bind(View) throws as for a view that is no binding layout).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

public class DataBindingUtil {
  private static final DataBinderMapper mapper = loadMapper();
  private static DataBindingComponent defaultComponent = null;

  private DataBindingUtil() {
  }

  private static DataBinderMapper loadMapper() {
    try {
      Constructor<?> constructor =
          Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor();
      constructor.setAccessible(true);
      return (DataBinderMapper) constructor.newInstance();
    } catch (ClassNotFoundException e) {
      return new MergedDataBinderMapper();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create androidx.databinding.DataBinderMapperImpl", e);
    }
  }

  public static void setDefaultComponent(DataBindingComponent bindingComponent) {
    defaultComponent = bindingComponent;
  }

  public static DataBindingComponent getDefaultComponent() {
    return defaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
  }

  /**
   * Inflates the layout and returns its binding. With attachToParent the binding is made for the
   * views the inflation added to parent.
   */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
    boolean useChildren = parent != null && attachToParent;
    int startChildren = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) {
      return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
    }
    return bind(bindingComponent, view, layoutId);
  }

  public static <T extends ViewDataBinding> T bind(View root) {
    return bind(root, defaultComponent);
  }

  /**
   * The binding of root, made now if root has none: root must carry the tag of a binding layout
   * ("layout/name_0").
   */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root,
      DataBindingComponent bindingComponent) {
    T binding = getBinding(root);
    if (binding != null) {
      return binding;
    }
    Object tag = root.getTag();
    if (!(tag instanceof String)) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    int layoutId = mapper.getLayoutId((String) tag);
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return (T) mapper.getDataBinder(bindingComponent, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    return (T) mapper.getDataBinder(bindingComponent, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots,
      int layoutId) {
    return (T) mapper.getDataBinder(bindingComponent, roots, layoutId);
  }

  /** The binding whose root is view, or null. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(View view) {
    return (T) ViewDataBinding.getBinding(view);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    return setContentView(activity, layoutId, defaultComponent);
  }

  /** Sets the activity's content to the layout and returns its binding. */
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
      DataBindingComponent bindingComponent) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindToAddedViews(bindingComponent, content, 0, layoutId);
  }

  private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
      ViewGroup parent, int startChildren, int layoutId) {
    int endChildren = parent.getChildCount();
    int childrenAdded = endChildren - startChildren;
    if (childrenAdded == 1) {
      return bind(component, parent.getChildAt(endChildren - 1), layoutId);
    }
    View[] children = new View[childrenAdded];
    for (int i = 0; i < childrenAdded; i++) {
      children[i] = parent.getChildAt(i + startChildren);
    }
    return bind(component, children, layoutId);
  }
}
