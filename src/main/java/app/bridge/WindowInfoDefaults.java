package app.bridge;

import androidx.compose.ui.input.pointer.PointerKeyboardModifiers;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;

/**
 * Holds an empty noOp and a reader of keyboard modifiers. The reader ignores its WindowInfo and
 * uses the global state kept by WindowInfoImpl's companion.
 */
public abstract class WindowInfoDefaults {
    public static void noOp() {
    }

    /** Returns the globally tracked keyboard modifiers. */
    public static int getKeyboardModifiers(WindowInfo receiver) {
        // The state's value is cast to PointerKeyboardModifiers and unboxed to its packed int.
        return ((PointerKeyboardModifiers) WindowInfoImpl.Companion.getGlobalKeyboardModifiers$ui_release().getValue())
                .unbox_impl();
   }
}
