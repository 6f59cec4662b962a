package app.bridge;

import android.graphics.RenderNode;

/**
 * Creates a new android.graphics.RenderNode labeled with the given name.
 */
public abstract class RenderNodeFactory {
   public static RenderNode createRenderNode(String name) {
      return new RenderNode(name);
   }
}
