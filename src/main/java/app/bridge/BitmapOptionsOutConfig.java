/*
 * Assigns a Bitmap.Config to BitmapFactory.Options.outConfig, replacing whatever value it held.
 */
package app.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapOptionsOutConfig {
   public static void setOutBitmapConfig(BitmapFactory.Options options, Bitmap.Config config) {
      options.outConfig = config;
   }
}
