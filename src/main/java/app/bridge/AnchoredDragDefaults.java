/*
 * Calls AnchoredDragScope.dragTo and fills the velocity default from a mask. Any non-null marker
 * throws UnsupportedOperationException instead of dragging.
 */
package app.bridge;

import androidx.compose.material3.AnchoredDragScope;

public abstract class AnchoredDragDefaults {
   public static void dragToDefault(AnchoredDragScope scope, float newOffset, float lastKnownVelocity, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dragTo");
      } else {
         // Example: mask 2 or 3 has bit 2 set, so the velocity becomes 0.0F; mask 1 keeps the
         // caller's velocity.
         if ((mask & 2) != 0) {
            lastKnownVelocity = 0.0F;
         }

         scope.dragTo(newOffset, lastKnownVelocity);
      }
   }
}
