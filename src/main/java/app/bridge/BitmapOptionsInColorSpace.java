/*
 * Writes the given ColorSpace into BitmapFactory.Options.inPreferredColorSpace, the color space
 * the decoder is asked to use.
 */
package app.bridge;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsInColorSpace {
   public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
      options.inPreferredColorSpace = colorSpace;
   }
}
