/*
 * Returns true for every element that is not a ComposedModifierElement.
 */
package ui.modifier.chain

internal object IsNotComposedPredicate : Function1<ModifierElement, Boolean> {
    override fun invoke(element: ModifierElement): Boolean =
        element !is ComposedModifierElement
}
