// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data binding adapters
// (not served on Maven Central): android:text one way (setText) and two ways (setTextWatcher reports
// edits to the binding, getTextString reads them back).
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

public class TextViewBindingAdapter {
  /** The watcher setTextWatcher put on each view, so a later call replaces it. */
  private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

  private TextViewBindingAdapter() {
  }

  /** Sets the text unless the view already shows it (so an edit echoed back keeps the cursor). */
  public static void setText(TextView view, CharSequence text) {
    CharSequence oldText = view.getText();
    if (text == oldText || (text == null && oldText.length() == 0)) {
      return;
    }
    if (text instanceof Spanned) {
      if (text.equals(oldText)) {
        return;
      }
    } else if (!haveContentsChanged(text, oldText)) {
      return;
    }
    view.setText(text);
  }

  public static String getTextString(TextView view) {
    return view.getText().toString();
  }

  public static void setTextWatcher(TextView view, final BeforeTextChanged before,
      final OnTextChanged on, final AfterTextChanged after,
      final InverseBindingListener textAttrChanged) {
    TextWatcher newWatcher = null;
    if (before != null || after != null || on != null || textAttrChanged != null) {
      newWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
          if (before != null) {
            before.beforeTextChanged(s, start, count, afterCount);
          }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
          if (on != null) {
            on.onTextChanged(s, start, beforeCount, count);
          }
          if (textAttrChanged != null) {
            textAttrChanged.onChange();
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) {
            after.afterTextChanged(s);
          }
        }
      };
    }
    // In this stub the previous watcher is found in a static weak map keyed by view, whereas the
    // library keeps it in a tag on the view. In both, a new call removes the old watcher, and a
    // call with all four arguments null leaves the view with none.
    TextWatcher oldWatcher;
    synchronized (WATCHERS) {
      oldWatcher = newWatcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, newWatcher);
    }
    if (oldWatcher != null) {
      view.removeTextChangedListener(oldWatcher);
    }
    if (newWatcher != null) {
      view.addTextChangedListener(newWatcher);
    }
  }

  private static boolean haveContentsChanged(CharSequence a, CharSequence b) {
    if ((a == null) != (b == null)) {
      return true;
    } else if (a == null) {
      return false;
    }
    int length = a.length();
    if (length != b.length()) {
      return true;
    }
    for (int i = 0; i < length; i++) {
      if (a.charAt(i) != b.charAt(i)) {
        return true;
      }
    }
    return false;
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }
}
