/*
 * Supplies reusable constraint lambdas for ConstraintLayout: each ConstraintBlock is applied to a
 * ConstrainScope and links the item's top, start and end edges to the same edges of the parent.
 */
package app.timesheet.ui5

import androidx.constraintlayout.compose.ConstrainScope

/** Links top, start and end of the constrained item to its reference. */
class ConstraintBlock(
    val kind: Int,
) : Function1<ConstrainScope, Unit> {

    /**
     * The two shared instances differ only in kind, and every kind runs the same three links, so
     * either one gives the same placement.
     */
    companion object {

        val startConstraints =
            ConstraintBlock(0)

        val endConstraints =
            ConstraintBlock(1)
    }

    override fun invoke(scope: ConstrainScope) {

        when (kind) {

            0 -> {
                // No bottom link is made, so vertical placement rests on the top edge alone.
                scope.top.linkTo(
                    scope.parent.top
                )

                scope.start.linkTo(
                    scope.parent.start
                )

                scope.end.linkTo(
                    scope.parent.end
                )
            }

            else -> {

                scope.top.linkTo(
                    scope.parent.top
                )

                scope.start.linkTo(
                    scope.parent.start
                )

                scope.end.linkTo(
                    scope.parent.end
                )
            }
        }
    }
}
