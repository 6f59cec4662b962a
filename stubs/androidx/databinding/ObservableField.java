// Stand-in for androidx.databinding.ObservableField of the data binding runtime (not served on Maven
// Central): holds one value and tells its callbacks (bindings, dependent fields) when it changes.
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservableField implements Serializable {
  private static final long serialVersionUID = 1L;
  private T value;

  public ObservableField(T value) {
    this.value = value;
  }

  public ObservableField() {
  }

  /** A field derived from the dependencies: it announces a change whenever one of them changes. */
  public ObservableField(Observable... dependencies) {
    super(dependencies);
  }

  public T get() {
    return value;
  }

  public void set(T value) {
    if (value != this.value) {
      this.value = value;
      notifyChange();
    }
  }
}
