package ui.modifier.chain

import androidx.compose.ui.Modifier.Element as ModifierElement

/**
 * Folding method to concat string representations of all [ModifierElement]s.
 */
internal object ModifierStringFolder : Function2<String, ModifierElement, String> {
    override fun invoke(acc: String, element: ModifierElement): String {
        // An empty accumulator means this is the first element, so no leading comma.
        if (acc.isEmpty()) return element.toString()
        return "$acc, $element"
    }
}
