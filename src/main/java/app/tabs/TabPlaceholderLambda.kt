/*
 * Provides three shared list-item lambdas whose invoke emits no content for any kind, so every
 * instance behaves identically.
 */
package app.tabs

import androidx.compose.runtime.Composer

class TabPlaceholderLambda(
    val kind: Int,
) : Function3<List<*>, Composer, Int, Unit> {

    override fun invoke(items: List<*>, composer: Composer, changed: Int) {
        // None of the variants emits any content.
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    /**
     * Each instance is created once when the companion initialises and is then reused by every
     * reader of these fields.
     */
    companion object {
        @JvmField
        val FIRST = TabPlaceholderLambda(0)

        @JvmField
        val SECOND = TabPlaceholderLambda(1)

        @JvmField
        val THIRD = TabPlaceholderLambda(2)
    }
}
