/*
 * Supplies reusable ConstraintLayout anchor sets that pin a card item to its parent's edges,
 * chosen by an integer variant. Since the class is a (ConstrainScope) -> Unit, a shared companion
 * instance passes straight to constrainAs as the constraint block.
 */
package app.leave.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class LeaveCardConstraints(private val variant: Int) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Variants 0 and 4 link alike, as do 1 and the else branch, so any variant outside 0 to 4
        // gets the bottom and end links.
        when (variant) {
            0 -> {
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
            }
            1 -> {
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end)
            }
            2 -> {
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                // Linking both top and bottom to the parent centres the item vertically while its
                // end stays pinned.
                scope.bottom.linkTo(scope.parent.bottom)
            }
            3 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top, margin = 5.dp)
            }
            4 -> {
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
            }
            else -> {
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end)
            }
        }
    }

    companion object {
        val topStart = LeaveCardConstraints(0)
        val bottomStart = LeaveCardConstraints(1)
        val topBottom = LeaveCardConstraints(2)
        val startMargin = LeaveCardConstraints(3)
        val topStartEnd = LeaveCardConstraints(4)
        val bottomEnd = LeaveCardConstraints(5)
    }
}
