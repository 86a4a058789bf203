/*
 * Pins a layout 15dp from the parent's bottom and start edges, matching
 * AnchorConstraint.startBottom.
 */
package payslip.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object StartBottomConstraint : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom, 15.dp)
        p1.start.linkTo(p1.parent.start, 15.dp)
    }
}
