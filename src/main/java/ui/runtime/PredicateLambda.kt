/*
 * Two-argument lambda shared as two instances: ActiveCheck runs the kind-0 composer skip and
 * OutOfBoundsCheck runs the bounds test.
 */
package ui.runtime

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntRect as IntBounds
import kotlin.jvm.internal.Lambda

/*
 * Two-argument lambdas selected by kind: kind 0 is an empty composable body,
 * any other kind tells whether an offset lies outside the given bounds.
 */
class PredicateLambda(arity: Int, @JvmField val kind: Int)
    : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind) {
            0 -> {
                val composer = p1 as Composer
                // Only when the low two bits of the second argument equal 2 (for example 6, but
                // not 7) does a skipping composer jump to its group end; otherwise nothing
                // happens.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
                return Unit
            }
            else -> {
                val direction = p1 as Offset?
                val proposedModifier = p2 as IntBounds
                // The comparisons are strict, so a point on an edge counts as inside: with left 0
                // and right 100, x = 100 gives false and x = 101 gives true. A null offset also
                // gives false.
                return direction != null && (direction.x < proposedModifier.left
                        || direction.x > proposedModifier.right
                        || direction.y < proposedModifier.top
                        || direction.y > proposedModifier.bottom)
            }
        }
    }
    companion object {
        @JvmField
        val ActiveCheck = PredicateLambda(2, 0)
        @JvmField
        val OutOfBoundsCheck = PredicateLambda(2, 1)
    }
}
