/*
 * Supplies reusable constraint blocks for ConstraintLayout's constrainAs, with the behavior chosen
 * by kind. Kind 0 links start and end to the parent's and places the top 15dp from the parent's
 * top. Kind 1 anchors all four sides to the parent and fills the width. Any other kind links start
 * and end and places the bottom 15dp from the parent's bottom. The companion holds one shared
 * instance of each.
 */
package app.chatbot

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import app.radar.addAnchorConstraint
import app.util2.CommonHelpers

class ConstraintBlock(val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Any kind other than 0 or 1, for example 5, takes the else branch, the same as
        // END_CONSTRAINTS.
        when (kind) {
            0 -> {
                val start = scope.start
                val parent = scope.parent
                addAnchorConstraint(start, parent.start)
                addAnchorConstraint(scope.end, parent.end)
                CommonHelpers.addAnchor(scope.top, parent.top, 15.dp)
            }
            1 -> {
                val top = scope.top
                val parent = scope.parent
                CommonHelpers.addAnchor(top, parent.top)
                CommonHelpers.addAnchor(scope.bottom, parent.bottom)
                addAnchorConstraint(scope.start, parent.start)
                addAnchorConstraint(scope.end, parent.end)
                // fillToConstraints makes the width span between the start and end anchors instead
                // of wrapping the content.
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                val start = scope.start
                val parent = scope.parent
                addAnchorConstraint(start, parent.start)
                addAnchorConstraint(scope.end, parent.end)
                CommonHelpers.addAnchor(scope.bottom, parent.bottom, 15.dp)
            }
        }
    }

    companion object {
        val START_CONSTRAINTS = ConstraintBlock(0)
        val CENTER_CONSTRAINTS = ConstraintBlock(1)
        val END_CONSTRAINTS = ConstraintBlock(2)
    }
}
