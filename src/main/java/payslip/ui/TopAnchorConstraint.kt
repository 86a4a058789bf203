/*
 * Places a layout 15dp below the parent's top and ties its start and end to the anchor's start and
 * end with no margin, lining it up horizontally with that reference.
 */
package payslip.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopAnchorConstraint(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 15.dp)
        constrainScope.start.linkTo(anchor.start)
        constrainScope.end.linkTo(anchor.end)
    }
}
