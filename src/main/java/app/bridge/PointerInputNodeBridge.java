package app.bridge;

import androidx.compose.ui.node.PointerInputModifierNode;

/**
 * Holds PointerInputModifierNode helpers. Both cancel methods call onCancelPointerInput in the
 * same way, while the intercept and share queries return false without consulting the node.
 */
public abstract class PointerInputNodeBridge {
   public static void cancelPointerInput(PointerInputModifierNode node) {
      node.onCancelPointerInput();
   }

   public static void cancelPointerInputNode(PointerInputModifierNode node) {
      node.onCancelPointerInput();
   }

   public static boolean isInterceptingPointerInput(PointerInputModifierNode node) {
      return false;
   }

   public static boolean isSharingPointerInput(PointerInputModifierNode node) {
      return false;
   }
}
