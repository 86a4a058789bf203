package modifiers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

/** Modifiers that a compiled screen makes in the scope of its column. */
object ScopeModifiers {

    /** modifier taking the height that the column's other children leave (weight 1). */
    @JvmStatic
    fun columnModifier(scope: ColumnScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f) }
}
