/*
 * Iterates an IntervalList through forEach and fills the index bounds from a default mask. A
 * non-null marker throws UnsupportedOperationException.
 */
package app.bridge;

import androidx.compose.foundation.lazy.layout.IntervalList;

import kotlin.jvm.functions.Function1;

public abstract class IntervalListDefaults {
   public static void forEachInRange(IntervalList list, int fromIndex, int toIndex, Function1 block, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forEach");
      } else {
         if ((mask & 1) != 0) {
            fromIndex = 0;
         }

         if ((mask & 2) != 0) {
            // Example: a list of size 5 with mask 3 runs from 0 to 4; on an empty list toIndex
            // becomes -1.
            toIndex = list.getSize() - 1;
         }

         list.forEach(fromIndex, toIndex, block);
      }
   }
}
