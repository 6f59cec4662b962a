// Stand-in for androidx.databinding.ViewDataBinding of the data binding runtime (not served on Maven
// Central): the base of the generated *Binding/*BindingImpl classes. It finds the views of a
// processed layout (root tagged "layout/<name>_0", bound views tagged "binding_N", other views by the
// ids in sViewsWithIds, included layouts through sIncludes), watches the observables and LiveData
// the generated executeBindings reads (local fields), and runs executeBindings on the main looper
// after requestRebind, or at once through executePendingBindings. With a lifecycle owner, rebinding
// waits until the owner is started and LiveData is observed with that owner.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";
  /** Root view -> its binding (setRootTag); weak both ways, so neither is kept alive by this map. */
  private static final Map<View, WeakReference<ViewDataBinding>> ROOTS = new WeakHashMap<>();

  protected final DataBindingComponent mBindingComponent;
  private final View root;
  private final FieldListener[] localFieldObservers;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private boolean pendingRebind;
  private boolean executingPendingBindings;
  private boolean inLiveDataRegisterObserver;
  private ViewDataBinding containingBinding;
  private LifecycleOwner lifecycleOwner;
  private OnStartListener onStartListener;

  private final Runnable rebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        pendingRebind = false;
      }
      if (!root.isAttachedToWindow()) {
        // Bind when the root is attached.
        root.removeOnAttachStateChangeListener(rootAttachedListener);
        root.addOnAttachStateChangeListener(rootAttachedListener);
        return;
      }
      executePendingBindings();
    }
  };

  private final View.OnAttachStateChangeListener rootAttachedListener =
      new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          v.removeOnAttachStateChangeListener(this);
          rebindRunnable.run();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
      };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
    this.root = root;
    this.localFieldObservers = new FieldListener[localFieldCount];
  }

  private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
    if (bindingComponent == null) {
      return null;
    }
    if (!(bindingComponent instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
          + " instance of DataBindingComponent.");
    }
    return (DataBindingComponent) bindingComponent;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /** Sets a layout variable by its BR id; false if the layout has no such variable. */
  public abstract boolean setVariable(int variableId, Object value);

  public abstract boolean hasPendingBindings();

  /** Marks every expression dirty and requests a rebind. */
  public abstract void invalidateAll();

  /** Writes the dirty expressions to the views (generated). */
  protected abstract void executeBindings();

  /** A watched local field changed; true if that calls for a rebind (generated). */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected void setRootTag(View view) {
    synchronized (ROOTS) {
      ROOTS.put(view, new WeakReference<>(this));
    }
  }

  static ViewDataBinding getBinding(View view) {
    if (view == null) {
      return null;
    }
    synchronized (ROOTS) {
      WeakReference<ViewDataBinding> ref = ROOTS.get(view);
      return ref == null ? null : ref.get();
    }
  }

  /**
   * Rebinding then waits for the owner to be started, and LiveData read by the layout is observed
   * with this owner.
   */
  public void setLifecycleOwner(LifecycleOwner owner) {
    if (lifecycleOwner == owner) {
      return;
    }
    if (lifecycleOwner != null) {
      lifecycleOwner.getLifecycle().removeObserver(onStartListener);
    }
    lifecycleOwner = owner;
    if (owner != null) {
      if (onStartListener == null) {
        onStartListener = new OnStartListener(this);
      }
      owner.getLifecycle().addObserver(onStartListener);
    }
    for (FieldListener listener : localFieldObservers) {
      if (listener != null) {
        listener.setLifecycleOwner(owner);
      }
    }
  }

  /** Schedules executePendingBindings on the main looper (once, however often it is asked). */
  protected void requestRebind() {
    if (containingBinding != null) {
      containingBinding.requestRebind();
      return;
    }
    LifecycleOwner owner = lifecycleOwner;
    if (owner != null
        && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return; // bound when the owner starts
    }
    synchronized (this) {
      if (pendingRebind) {
        return;
      }
      pendingRebind = true;
    }
    mainHandler.post(rebindRunnable);
  }

  /** Runs the pending bindings now (must be called on the main thread). */
  public void executePendingBindings() {
    if (containingBinding != null) {
      containingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  private void executeBindingsInternal() {
    if (executingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    executingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      executingPendingBindings = false;
    }
  }

  /** Included bindings are bound from the binding that includes them. */
  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.containingBinding = this;
    }
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  protected static int getColorFromResource(View view, int resourceId) {
    return view.getContext().getColor(resourceId);
  }

  // ---- local fields: what executeBindings reads, watched so a change rebinds ----

  protected boolean updateRegistration(int localFieldId, Observable observable) {
    return updateListener(localFieldId, observable, false);
  }

  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    // Observing delivers the current value at once; that is no change.
    inLiveDataRegisterObserver = true;
    try {
      return updateListener(localFieldId, observable, true);
    } finally {
      inLiveDataRegisterObserver = false;
    }
  }

  private boolean updateListener(int localFieldId, Object observable, boolean liveData) {
    FieldListener listener = localFieldObservers[localFieldId];
    if (observable == null) {
      if (listener == null || listener.target == null) {
        return false;
      }
      listener.unregister();
      return true;
    }
    if (listener != null && listener.target == observable) {
      return false;
    }
    if (listener != null) {
      listener.unregister();
    }
    if (listener == null || listener.isLiveData != liveData) {
      listener = liveData ? new LiveDataListener(this, localFieldId)
          : new PropertyListener(this, localFieldId);
      listener.setLifecycleOwner(lifecycleOwner);
      localFieldObservers[localFieldId] = listener;
    }
    listener.register(observable);
    return true;
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (inLiveDataRegisterObserver) {
      return;
    }
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  private abstract static class FieldListener {
    private final WeakReference<ViewDataBinding> binding;
    final int localFieldId;
    final boolean isLiveData;
    Object target;

    FieldListener(ViewDataBinding binding, int localFieldId, boolean isLiveData) {
      this.binding = new WeakReference<>(binding);
      this.localFieldId = localFieldId;
      this.isLiveData = isLiveData;
    }

    abstract void register(Object target);

    abstract void unregister();

    abstract void setLifecycleOwner(LifecycleOwner owner);

    void changed(Object sender, int fieldId) {
      ViewDataBinding b = binding.get();
      if (b == null) {
        unregister(); // the binding is gone
      } else if (sender == target) {
        b.handleFieldChange(localFieldId, sender, fieldId);
      }
    }
  }

  private static final class PropertyListener extends FieldListener {
    private final Observable.OnPropertyChangedCallback callback =
        new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            changed(sender, propertyId);
          }
        };

    PropertyListener(ViewDataBinding binding, int localFieldId) {
      super(binding, localFieldId, false);
    }

    @Override
    void register(Object target) {
      this.target = target;
      ((Observable) target).addOnPropertyChangedCallback(callback);
    }

    @Override
    void unregister() {
      if (target != null) {
        ((Observable) target).removeOnPropertyChangedCallback(callback);
      }
      target = null;
    }

    @Override
    void setLifecycleOwner(LifecycleOwner owner) {
    }
  }

  private static final class LiveDataListener extends FieldListener implements Observer<Object> {
    private WeakReference<LifecycleOwner> owner;

    LiveDataListener(ViewDataBinding binding, int localFieldId) {
      super(binding, localFieldId, true);
    }

    private LifecycleOwner owner() {
      return owner == null ? null : owner.get();
    }

    @SuppressWarnings("unchecked")
    @Override
    void register(Object target) {
      this.target = target;
      LifecycleOwner o = owner();
      if (o != null) {
        ((LiveData<Object>) target).observe(o, this);
      }
    }

    @Override
    void unregister() {
      if (target != null) {
        ((LiveData<?>) target).removeObserver(this);
      }
      target = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    void setLifecycleOwner(LifecycleOwner newOwner) {
      LifecycleOwner previous = owner();
      if (target != null) {
        if (previous != null) {
          ((LiveData<?>) target).removeObserver(this);
        }
        if (newOwner != null) {
          ((LiveData<Object>) target).observe(newOwner, this);
        }
      }
      owner = newOwner == null ? null : new WeakReference<>(newOwner);
    }

    @Override
    public void onChanged(Object value) {
      changed(target, 0);
    }
  }

  private static final class OnStartListener implements LifecycleEventObserver {
    private final WeakReference<ViewDataBinding> binding;

    OnStartListener(ViewDataBinding binding) {
      this.binding = new WeakReference<>(binding);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      ViewDataBinding b = binding.get();
      if (event == Lifecycle.Event.ON_START && b != null) {
        b.executePendingBindings();
      }
    }
  }

  // ---- inflating and binding ----

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkAndCastToBindingComponent(bindingComponent));
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
  }

  /**
   * The views of a processed layout, by slot: the root ("layout/<name>_0") in slot 0, views tagged
   * "binding_N" in slot N, views whose id sViewsWithIds lists in its slot, and for each included
   * layout (tagged "layout/<included>_0" below a view that sIncludes lists) its binding.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return; // already the root of another binding
    }
    Object tagObject = view.getTag();
    String tag = tagObject instanceof String ? (String) tagObject : null;
    boolean isBound = false;
    int indexInIncludes = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      int underscore = tag.lastIndexOf('_');
      if (underscore > 0 && isNumber(tag, underscore + 1)) {
        int index = Integer.parseInt(tag.substring(underscore + 1));
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        indexInIncludes = includes == null ? -1 : index;
        isBound = true;
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
        && isNumber(tag, BINDING_TAG_PREFIX.length())) {
      int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
      if (bindings[index] == null) {
        bindings[index] = view;
      }
      indexInIncludes = includes == null ? -1 : index;
      isBound = true;
    }
    if (!isBound) {
      int id = view.getId();
      if (id > 0 && viewsWithIds != null) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0 && bindings[index] == null) {
          bindings[index] = view;
        }
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    int minInclude = 0;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      boolean isInclude = false;
      if (indexInIncludes >= 0 && child.getTag() instanceof String) {
        String childTag = (String) child.getTag();
        if (childTag.startsWith("layout") && childTag.endsWith("_0") && childTag.indexOf('/') > 0) {
          int includeIndex = findIncludeIndex(childTag, minInclude, includes, indexInIncludes);
          if (includeIndex >= 0) {
            isInclude = true;
            minInclude = includeIndex + 1;
            int index = includes.indexes[indexInIncludes][includeIndex];
            int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
            bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
          }
        }
      }
      if (!isInclude) {
        mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts includes,
      int includedIndex) {
    String layoutName = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
    String[] layouts = includes.layouts[includedIndex];
    if (layouts == null) {
      return -1;
    }
    for (int i = minInclude; i < layouts.length; i++) {
      if (layoutName.equals(layouts[i])) {
        return i;
      }
    }
    return -1;
  }

  private static boolean isNumber(String s, int start) {
    if (start >= s.length()) {
      return false;
    }
    for (int i = start; i < s.length(); i++) {
      if (!Character.isDigit(s.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * The layouts included below bound views, as the generated code declares them in sIncludes: for
   * the view in slot index, the names of the included layouts, their slots and layout ids.
   */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
