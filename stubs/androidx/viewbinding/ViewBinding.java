// Stand-in for androidx.viewbinding.ViewBinding (not served on Maven Central): a binding that holds
// the views of one layout and gives its root.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
