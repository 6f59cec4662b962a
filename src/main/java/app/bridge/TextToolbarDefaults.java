package app.bridge;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.TextToolbar;

import kotlin.jvm.functions.Function0;

/**
 * Shows the text toolbar menu after nulling any defaulted callbacks. Bits 2, 4, 8 and 16 clear
 * copy, paste, cut and select-all in turn. A non-null marker throws UnsupportedOperationException.
 */
public abstract class TextToolbarDefaults {
   public static void showMenuDefault(
      TextToolbar toolbar, Rect rect, Function0 onCopy, Function0 onPaste, Function0 onCut, Function0 onSelectAll, int mask, Object marker
   ) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMenu");
      } else {
         // Example: mask 6 (2 + 4) passes null for copy and paste but keeps cut and select-all.
         // rect is never defaulted.
         if ((mask & 2) != 0) {
            onCopy = null;
         }

         if ((mask & 4) != 0) {
            onPaste = null;
         }

         if ((mask & 8) != 0) {
            onCut = null;
         }

         if ((mask & 16) != 0) {
            onSelectAll = null;
         }

         toolbar.showMenu(rect, onCopy, onPaste, onCut, onSelectAll);
      }
   }
}
