/*
 * Provides a reusable ConstrainScope lambda that links a composable's end to its parent's end and
 * its top and bottom to the parent's, which centres it vertically. Kind 0 and every other kind
 * apply the same links.
 */
package app.pelvivan.ui2

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock(
    val kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        when (kind) {
            0 -> {
                with(constrainScope) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            }
            else -> {
                with(constrainScope) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            }
        }
    }

    companion object {
        /**
         * These are shared instances, so a caller can remember one once instead of building a new
         * block on each pass; ShiftSummaryContent does this with zeroKind.
         */
        val zeroKind = ConstraintBlock(0)
        val oneKind = ConstraintBlock(1)
    }
}
