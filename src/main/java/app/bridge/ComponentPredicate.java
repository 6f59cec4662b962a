/*
 * Wraps a ComponentName check as an androidx Predicate. test casts its argument to ComponentName
 * and hands it to IntentSanitizer.Builder.a, while the and, negate and or combinators delegate to
 * PredicateDefaults.
 */
package app.bridge;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentPredicate implements Predicate {
   @Override
   public Predicate and(Predicate other) {
      return PredicateDefaults.predicateAnd(this, other);
   }

   @Override
   public Predicate negate() {
      return PredicateDefaults.predicateNegate(this);
   }

   @Override
   public Predicate or(Predicate other) {
      return PredicateDefaults.predicateOr(this, other);
   }

   @Override
   public final boolean test(Object value) {
      // Any argument that is not a ComponentName throws ClassCastException at this cast.
      return IntentSanitizer.Builder.a((ComponentName)value);
   }
}
