/*
 * Supplies Compose ConstraintLayout constraint blocks that link a composable's top and start to
 * its parent, and for variants 1 and 2 its end as well; the companion holds one shared instance
 * per variant.
 */
package app.leave

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

class ConstraintAnchors(
    private val variant: Int
) : Function1<ConstrainScope, Unit> {

    companion object {
        val twoAnchorConstraint = ConstraintAnchors(0)
        val threeAnchorConstraint = ConstraintAnchors(1)
        val defaultConstraint = ConstraintAnchors(2)
    }

    override fun invoke(scope: ConstrainScope) {
        val ref = scope.parent
        // Variant 1 and every other value link the same three edges.
        when (variant) {
            0 -> {
                scope.top.linkTo(ref.top)
                scope.start.linkTo(ref.start)
            }
            1 -> {
                scope.top.linkTo(ref.top)
                scope.start.linkTo(ref.start)
                scope.end.linkTo(ref.end)
            }
            else -> {
                scope.top.linkTo(ref.top)
                scope.start.linkTo(ref.start)
                scope.end.linkTo(ref.end)
            }
        }
    }
}
