/*
 * Assigns a ColorSpace to the outColorSpace field of BitmapFactory.Options, overwriting its
 * previous value.
 */
package app.bridge;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsOutColorSpace {
   public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
      options.outColorSpace = colorSpace;
   }
}
