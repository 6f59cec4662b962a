// Stand-in for androidx.databinding.ObservableBoolean of the data binding runtime (not served on
// Maven Central): an observable boolean, optionally derived from other observables.
package androidx.databinding;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservableField implements Serializable {
  private static final long serialVersionUID = 1L;
  private boolean value;

  public ObservableBoolean(boolean value) {
    this.value = value;
  }

  public ObservableBoolean() {
  }

  /** A value derived from the dependencies: it announces a change whenever one of them changes. */
  public ObservableBoolean(Observable... dependencies) {
    super(dependencies);
  }

  public boolean get() {
    return value;
  }

  public void set(boolean value) {
    if (value != this.value) {
      this.value = value;
      notifyChange();
    }
  }
}
