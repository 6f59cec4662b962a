/*
 * Reports the packed int of FontLoadingStrategy's blocking value for any Font; the font argument
 * is never read.
 */
package app.bridge;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontLoadingStrategy;

public abstract class FontLoadingDefaults {

    /** Returns the blocking font loading strategy. */
    public static int blockingLoadingStrategy(Font font) {
        return FontLoadingStrategy.Companion.getBlocking_PKNRLFQ();
    }
}
