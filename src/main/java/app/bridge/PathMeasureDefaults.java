package app.bridge;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;

/**
 * Extracts a stretch of a measured path into destination. The default mask's bit 8 forces
 * startWithMoveTo to true, and a non-null marker throws UnsupportedOperationException.
 */
public abstract class PathMeasureDefaults {
   public static boolean getPathSegment(
      PathMeasure measure, float startDistance, float stopDistance, Path destination, boolean startWithMoveTo, int mask, Object marker
   ) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSegment");
      } else {
         // Example: mask 8 with startWithMoveTo false still passes true. No other mask bit is
         // checked.
         return (mask & 8) != 0 ? measure.getSegment(startDistance, stopDistance, destination, true) : measure.getSegment(startDistance, stopDistance, destination, startWithMoveTo);
      }
   }
}
