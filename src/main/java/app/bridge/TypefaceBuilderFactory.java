package app.bridge;

import android.graphics.Typeface;

import java.io.FileDescriptor;

/**
 * Starts a Typeface.Builder that reads font data from the given FileDescriptor.
 */
public abstract class TypefaceBuilderFactory {
   public static Typeface.Builder createTypefaceBuilder(FileDescriptor descriptor) {
      return new Typeface.Builder(descriptor);
   }
}
