/*
 * Gathers static helpers for a PointerInputScope. The size and gesture-enabled queries return
 * fixed values, zero size and false, and the setter discards its argument, so enabling gestures
 * through it never changes what isGestureEnabled reports. The Default variants forward to those
 * same helpers. Unit conversions go to PointerScopeConverters, except the Sp and Dp pair, which
 * reuses FontScalingConverters with the scope passed as a FontScaling.
 */
package app.bridge;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.DpRect;

public abstract class PointerInputScopeDefaults {
   public static long zeroSize(PointerInputScope scope) {
      // Returns the packed zero Size on every call, whatever the scope.
      return Size.Companion.getZero_NH_jbRc();
   }

   public static boolean isGestureEnabled(PointerInputScope scope) {
      return false;
   }

   public static void setGestureEnabled(PointerInputScope scope, boolean enabled) {
   }

   public static long zeroSizeDefault(PointerInputScope scope) {
      return zeroSize(scope);
   }

   public static boolean isGestureEnabledDefault(PointerInputScope scope) {
      return isGestureEnabled(scope);
   }

   public static int roundToIntOffset(PointerInputScope scope, long value) {
      return PointerScopeConverters.roundToIntOffset(scope, value);
   }

   public static int roundToPx(PointerInputScope scope, float value) {
      return PointerScopeConverters.roundToPx(scope, value);
   }

   public static void setGestureEnabledDefault(PointerInputScope scope, boolean enabled) {
      // Reaches the empty setter, so the flag is dropped here too.
      setGestureEnabled(scope, enabled);
   }

   /**
    * Goes through FontScalingConverters.toDpFromSp, so a value that is not Sp throws
    * IllegalStateException.
    */
   public static float toDpFromSp(PointerInputScope scope, long value) {
      return FontScalingConverters.toDpFromSp(scope, value);
   }

   public static float dpToPxFloat(PointerInputScope scope, float value) {
      return PointerScopeConverters.dpToPxFloat(scope, value);
   }

   public static float intToPxFloat(PointerInputScope scope, int value) {
      return PointerScopeConverters.intToPxFloat(scope, value);
   }

   public static long toPxSize(PointerInputScope scope, long value) {
      return PointerScopeConverters.toPxSize(scope, value);
   }

   public static float toFloatFromPx(PointerInputScope scope, long value) {
      return PointerScopeConverters.toFloatFromPx(scope, value);
   }

   public static float roundDpToPx(PointerInputScope scope, float value) {
      return PointerScopeConverters.roundDpToPx(scope, value);
   }

   public static Rect toRect(PointerInputScope scope, DpRect rect) {
      return PointerScopeConverters.toRect(scope, rect);
   }

   public static long toPxOffset(PointerInputScope scope, long value) {
      return PointerScopeConverters.toPxOffset(scope, value);
   }

   /**
    * Uses the non-linear font scale converter when it is active, so the result need not equal the
    * value divided by the font scale.
    */
   public static long dpToSp(PointerInputScope scope, float value) {
      return FontScalingConverters.toSpFromDp(scope, value);
   }

   public static long toPxLong(PointerInputScope scope, float value) {
      return PointerScopeConverters.toPxLong(scope, value);
   }

   public static long intToPxLong(PointerInputScope scope, int value) {
      return PointerScopeConverters.intToPxLong(scope, value);
   }
}
