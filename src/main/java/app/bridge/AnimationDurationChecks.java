/*
 * Compares a play time in nanoseconds with an Animation's duration. isFinished simply forwards to
 * isDurationReached, so both give the same answer.
 */
package app.bridge;

import androidx.compose.animation.core.Animation;

public abstract class AnimationDurationChecks {
   public static boolean isDurationReached(Animation animation, long playTimeNanos) {
      // Inclusive test: a time equal to the duration already counts as reached.
      return playTimeNanos >= animation.getDurationNanos();
   }

   public static boolean isFinished(Animation animation, long launchTimeNanos) {
       return isDurationReached(animation, launchTimeNanos);
   }
}
