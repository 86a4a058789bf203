package ui.modifier.chain

import androidx.compose.runtime.Composable
import w1.P_2

/**
 * A composed modifier is a modifier element that constructs a `Modifier` when it participates in composition.
 */
internal class ComposedModifierElement(val composable: @Composable Modifier2.() -> Modifier2) :
    P_2(),
    ModifierElement
