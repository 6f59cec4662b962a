/*
 * Reads a DoubleState in three forms: boxed via getDoubleValue, generic via getValue, and
 * primitive by unboxing the result of boxedDouble.
 */
package app.bridge;

import androidx.compose.runtime.DoubleState;

public abstract class DoubleStateAccessor {
   public static Double boxedDouble(DoubleState state) {
      return state.getDoubleValue();
   }

   public static Object rawValue(DoubleState state) {
      return state.getValue();
   }

   public static double doubleValue(DoubleState state) {
      return boxedDouble(state);
   }
}
