package app.bridge;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Resolves a font family through FontFamily.Resolver after filling defaulted arguments from a
 * bitmask. Each set bit replaces one argument before resolve_DPcqOEQ runs. A non-null marker
 * throws UnsupportedOperationException instead.
 */
public abstract class FontResolverDefaults {
   public static State resolveFontFamilyDefault(
      FontFamily.Resolver resolver, FontFamily family, FontWeight weight, int style, int synthesis, int mask, Object marker
   ) {
      if (marker != null) {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: resolve-DPcqOEQ"
         );
      } else {
         // Bit 1 passes a null family to the resolver.
         if ((mask & 1) != 0) {
            family = null;
         }

         FontWeight resolvedWeight;
         // Bit 2 picks normal weight, bit 4 normal style and bit 8 all synthesis. Example: mask 10
         // (2 + 8) keeps the family and style but uses normal weight and all synthesis.
         if ((mask & 2) != 0) {
            resolvedWeight = FontWeight.Companion.getNormal();
         } else {
            resolvedWeight = weight;
         }

         if ((mask & 4) != 0) {
            style = FontStyle.Companion.getNormal___LCdwA();
         }

         int resolvedSynthesis;
         if ((mask & 8) != 0) {
            resolvedSynthesis = FontSynthesis.Companion.getAll_GVVA2EU();
         } else {
            resolvedSynthesis = synthesis;
         }

         return resolver.resolve_DPcqOEQ(family, resolvedWeight, style, resolvedSynthesis);
      }
   }
}
