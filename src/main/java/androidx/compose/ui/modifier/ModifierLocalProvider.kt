package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A modifier element that provides a [value] for the modifier local identified by [key].
 */
@Stable
interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * Identifies which modifier local this element supplies [value] for.
     */
    val key: ProvidableModifierLocal<T>
    val value: T
}
