package app.bridge;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawContextKt;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Supplies fallback values for a DrawContext: a new EmptyCanvas on each call, the density from
 * DrawContextKt.getDefaultDensity, and left-to-right layout direction. The three setters have
 * empty bodies, so values passed to them are discarded.
 */
public abstract class DrawContextBridge {
   public static Canvas createEmptyCanvas(DrawContext context) {
      // Each call builds a new instance, so two calls never return the same object.
      return new EmptyCanvas();
   }

   public static Density getDefaultDensity(DrawContext context) {
      return DrawContextKt.getDefaultDensity();
   }

   public static LayoutDirection getDefaultLayoutDirection(DrawContext context) {
      return LayoutDirection.Ltr;
   }

   public static void setCanvas(DrawContext context, Canvas canvas) {
   }

   public static void setDensity(DrawContext context, Density density) {
   }

   public static void setLayoutDirection(DrawContext context, LayoutDirection direction) {
   }
}
