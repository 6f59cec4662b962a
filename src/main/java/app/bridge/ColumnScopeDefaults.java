/*
 * Applies ColumnScope.weight and fills the fill flag from a default mask. A non-null marker throws
 * UnsupportedOperationException instead of building a modifier.
 */
package app.bridge;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;

public abstract class ColumnScopeDefaults {
   public static Modifier columnWeight(ColumnScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: weight");
      } else {
         // Example: mask 2 with fill false still passes true; mask 0 keeps the caller's fill.
         if ((mask & 2) != 0) {
            fill = true;
         }

         return scope.weight(modifier, weight, fill);
      }
   }
}
