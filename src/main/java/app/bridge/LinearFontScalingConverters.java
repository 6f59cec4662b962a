package app.bridge;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.FontScalingLinear;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

public abstract class LinearFontScalingConverters {
    /**
     * Converts an Sp text unit to Dp using the linear font scale.
     * Throws an IllegalStateException if the unit is not Sp.
     */
    public static float toDpFromSp(FontScalingLinear receiver, long sp) {
        // Units that are not Sp throw; the font scale is never consulted for them.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(sp),
                TextUnitType.Companion.getSp_UIouoOA())) {
            throw new IllegalStateException("Only Sp can convert to Px");
        } else {
            // Linear scaling only: 14 sp at scale 2.0 gives 28 dp.
            return Dp.constructor_impl(TextUnit.getValue_impl(sp) * receiver.getFontScale());
        }
    }

    /** Converts a Dp value to Sp using the linear font scale. */
    public static long toSpFromDp(FontScalingLinear receiver, float dp) {
        // Divides by the scale: 28 dp at 2.0 gives 14 sp. A scale of 0 yields Infinity or NaN
        // under float rules.
        return TextUnitKt.getSp(dp / receiver.getFontScale());
    }

    public static float toDpFromSpValue(FontScalingLinear receiver, long textUnit) {
        // Forwards unchanged, so the result and exceptions match toDpFromSp.
        return LinearFontScalingConverters.toDpFromSp(receiver, textUnit);
    }

    public static long toSpFromDpValue(FontScalingLinear receiver, float dp) {
        return LinearFontScalingConverters.toSpFromDp(receiver, dp);
    }
}
