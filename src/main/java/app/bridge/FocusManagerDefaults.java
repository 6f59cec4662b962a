/*
 * Clears focus through FocusManager and fills the force flag from a default mask. A non-null
 * marker throws UnsupportedOperationException.
 */
package app.bridge;

import androidx.compose.ui.focus.FocusManager;

public abstract class FocusManagerDefaults {
   public static void clearFocusDefault(FocusManager manager, boolean force, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clearFocus");
      } else {
         // Example: mask 1 passes false even if true was given.
         if ((mask & 1) != 0) {
            force = false;
         }

         manager.clearFocus(force);
      }
   }
}
