package app.bridge;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.DraggableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Starts a DraggableState drag and fills the priority default from a mask. A non-null marker
 * throws UnsupportedOperationException. The result of the suspending state.drag call, tied to the
 * given continuation, is returned unchanged.
 */
public abstract class DraggableDefaults {
   public static Object dragDefault(DraggableState state, MutatePriority priority, Function2 block, Continuation continuation, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: drag");
      } else {
         MutatePriority resolvedPriority = priority;
         // Example: mask 1 swaps in MutatePriority.Default; mask 0 forwards the caller's priority
         // as given.
         if ((mask & 1) != 0) {
            resolvedPriority = MutatePriority.Default;
         }

         return state.drag(resolvedPriority, block, continuation);
      }
   }
}
