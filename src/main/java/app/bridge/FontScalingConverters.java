/*
 * Converts between Sp text units and Dp for a FontScaling receiver. When the receiver's font scale
 * turns on non-linear scaling and Compose has not disabled it, a FontScaleConverter for that scale
 * maps the value. Otherwise, or when no converter exists for the scale, the value is multiplied or
 * divided by the font scale. The Value variants forward unchanged to the main pair.
 */
package app.bridge;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.FontScaling;
import androidx.compose.ui.unit.FontScalingKt;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

public abstract class FontScalingConverters {
    /**
     * Converts an Sp text unit to Dp, using the non-linear font scale converter when it is active.
     * Throws an IllegalStateException if the unit is not Sp.
     */
    public static float toDpFromSp(FontScaling receiver, long sp) {
        // The packed long carries a unit type as well as a number; anything other than Sp is
        // rejected before any scaling.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(sp),
                TextUnitType.Companion.getSp_UIouoOA())) {
            throw new IllegalStateException("Only Sp can convert to Px");
        } else {
            if (FontScaleConverterFactory.INSTANCE.isNonLinearFontScalingActive(
                            receiver.getFontScale())
                    && !FontScalingKt.getDisableNonLinearFontScalingInCompose()) {
                FontScaleConverter converter =
                        FontScaleConverterFactory.INSTANCE.forScale(receiver.getFontScale());
                // A null converter falls back to linear scaling. Example: 10 sp at font scale 1.5
                // gives 15 dp.
                if (converter == null) {
                    return Dp.constructor_impl(TextUnit.getValue_impl(sp)
                            * receiver.getFontScale());
                } else {
                    return Dp.constructor_impl(converter.convertSpToDp(TextUnit.getValue_impl(sp)));
                }
            } else {
                return Dp.constructor_impl(TextUnit.getValue_impl(sp)
                        * receiver.getFontScale());
            }
        }
    }

    /**
     * Converts a Dp value to Sp, using the non-linear font scale converter when it is active.
     */
    public static long toSpFromDp(FontScaling receiver, float dp) {
        // No unit check here: the input is a plain float in Dp.
        if (FontScaleConverterFactory.INSTANCE.isNonLinearFontScalingActive(
                        receiver.getFontScale())
                && !FontScalingKt.getDisableNonLinearFontScalingInCompose()) {
            FontScaleConverter converter =
                    FontScaleConverterFactory.INSTANCE.forScale(receiver.getFontScale());
            // The linear fallback divides, the inverse of toDpFromSp: 15 dp at font scale 1.5
            // yields 10 sp.
            return TextUnitKt.getSp((converter != null) ? converter.convertDpToSp(dp) : dp
                    / receiver.getFontScale());
        } else {
            return TextUnitKt.getSp(dp / receiver.getFontScale());
        }
    }

    /**
     * Forwards unchanged, so the result and exceptions match toDpFromSp.
     */
    public static float toDpFromSpValue(FontScaling receiver, long textUnit) {
        return FontScalingConverters.toDpFromSp(receiver, textUnit);
    }

    /**
     * Forwards unchanged, so results match toSpFromDp exactly.
     */
    public static long toSpFromDpValue(FontScaling receiver, float dp) {
        return FontScalingConverters.toSpFromDp(receiver, dp);
    }
}
