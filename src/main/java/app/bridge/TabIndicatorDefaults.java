package app.bridge;

import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.ui.Modifier;

/**
 * Applies TabIndicatorScope.tabIndicatorOffset and fills matchContentSize from a default mask. A
 * non-null marker throws UnsupportedOperationException.
 */
public abstract class TabIndicatorDefaults {
   public static Modifier tabIndicatorOffsetDefault(
      TabIndicatorScope scope, Modifier modifier, int selectedIndex, boolean matchContentSize, int mask, Object marker
   ) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tabIndicatorOffset");
      } else {
         // Example: mask 2 with true still passes false. selectedIndex is never defaulted.
         if ((mask & 2) != 0) {
            matchContentSize = false;
         }

         return scope.tabIndicatorOffset(modifier, selectedIndex, matchContentSize);
      }
   }
}
