/*
 * Pins a layout 15dp from the parent's bottom and end edges, the same as
 * AnchorConstraint.endBottom.
 */
package payslip.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object EndBottomConstraint : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom, 15.dp)
        p1.end.linkTo(p1.parent.end, 15.dp)
    }
}
