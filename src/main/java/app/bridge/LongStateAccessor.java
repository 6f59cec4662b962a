package app.bridge;

import androidx.compose.runtime.LongState;

/**
 * Reads a LongState in three forms: boxed via getLongValue, generic via getValue, and primitive by
 * unboxing boxedLong's result.
 */
public abstract class LongStateAccessor {
   public static Long boxedLong(LongState state) {
      return state.getLongValue();
   }

   public static Object rawValue(LongState state) {
      return state.getValue();
   }

   public static long longValue(LongState state) {
      return boxedLong(state);
   }
}
