/*
 * Forwards a content description or tooltip text to a SupportMenuItem and returns the MenuItem
 * that its setter gives back.
 */
package app.bridge;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public abstract class MenuItemCompatBridge {
   public static MenuItem setMenuItemContentDescription(SupportMenuItem item, CharSequence description) {
      return item.setContentDescription(description);
   }

   public static MenuItem setMenuItemTooltipText(SupportMenuItem item, CharSequence tooltip) {
      return item.setTooltipText(tooltip);
   }
}
