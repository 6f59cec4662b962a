// Stand-in for androidx.databinding.BaseObservableField of the data binding runtime (not served on
// Maven Central): an observable value that may depend on other observables; any change of a
// dependency is announced as a change of this field, so a derived get() is read again.
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {
  BaseObservableField() {
  }

  BaseObservableField(Observable... dependencies) {
    if (dependencies != null && dependencies.length != 0) {
      OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
          notifyChange();
        }
      };
      for (Observable dependency : dependencies) {
        dependency.addOnPropertyChangedCallback(callback);
      }
    }
  }
}
