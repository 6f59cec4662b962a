package app.bridge;

/**
 * Holds no members and is abstract, so it is never instantiated directly.
 */
public abstract class PlaceholderTwo {
   public static void noOp() {
   }
}
