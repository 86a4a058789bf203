/*
 * Constraint blocks that pin an element to the parent's end with a 15dp margin, choosing the top
 * or bottom edge by id.
 */
package features.notifications.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintSideLambda(private val id: Int) : (ConstrainScope) -> Unit {
    companion object {
        /**
         * Shared instances, so use sites reuse one lambda object instead of constructing a new
         * one.
         */
        val startConstraint = ConstraintSideLambda(0)

        val endConstraint = ConstraintSideLambda(1)

        val centerConstraint = ConstraintSideLambda(2)
    }

    override fun invoke(scope: ConstrainScope) {
        when (id) {
            // Id 0 and every id other than 1, including centerConstraint's 2, pin to the
            // bottom-end corner; id 1 pins to top-end.
            0 -> {
                scope.end.linkTo(scope.parent.end, margin = 15.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 15.dp)
            }

            1 -> {
                scope.end.linkTo(scope.parent.end, margin = 15.dp)
                scope.top.linkTo(scope.parent.top, margin = 15.dp)
            }

            else -> {
                scope.end.linkTo(scope.parent.end, margin = 15.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 15.dp)
            }
        }
    }
}
