// Stand-in for androidx.databinding.adapters.Converters of the data binding adapters (not served on
// Maven Central): the conversions the generated bindings call.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {
  private Converters() {
  }

  public static ColorStateList convertColorToColorStateList(int color) {
    return ColorStateList.valueOf(color);
  }
}
