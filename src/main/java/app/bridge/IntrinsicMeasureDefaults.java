package app.bridge;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

/**
 * Answers false for any IntrinsicMeasureScope, without reading the scope.
 */
public abstract class IntrinsicMeasureDefaults {
   public static boolean isIntrinsicMeasureSkipped(IntrinsicMeasureScope scope) {
      return false;
   }
}
