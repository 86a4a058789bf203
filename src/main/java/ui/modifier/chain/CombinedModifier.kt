package ui.modifier.chain

/**
 * A node in the chain of modifiers, holding an [outer] and an [inner] modifier.
 */
internal class CombinedModifier(
    val outer: Modifier2,
    val inner: Modifier2,
) : Modifier2 {
    /**
     * Outer elements are folded before inner ones, so chains read left to right.
     */
    override fun <R> foldIn(initial: R, operation: (R, ModifierElement) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    /**
     * Short-circuits: inner is never checked once outer fails.
     */
    override fun all(predicate: (ModifierElement) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString(): String = "[" + run {
        // Concats the string representation of each element separated with commas
        foldIn("", ModifierStringFolder)
    } + "]"
}
