package app.bridge;

/**
 * Holds only an empty noOp and is abstract, so it is never instantiated directly.
 */
public abstract class PlaceholderOne {
   public static void noOp() {
   }
}
