package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A modifier element that is notified whenever the modifier locals it reads are updated.
 */
@Stable
interface ModifierLocalConsumer : Modifier.Element {
    /**
     * Called with a [ModifierLocalReadScope] through which the current values of
     * modifier locals can be read.
     */
    fun onModifierLocalsUpdated(scope: ModifierLocalReadScope)
}
