package app.bridge;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

/**
 * Wraps the given target map in a new AccessibilityNodeInfo.TouchDelegateInfo by passing it
 * straight to the constructor.
 */
public abstract class TouchDelegateInfoFactory {
   public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map targetMap) {
      return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
   }
}
