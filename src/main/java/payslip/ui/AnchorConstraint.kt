/*
 * Constraint block that pins a layout 15dp from the parent's bottom and from either its start or
 * end edge, depending on kind. The companion holds ready-made instances for both sides.
 */
package payslip.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class AnchorConstraint(
    private val kind: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        // Only kind 0 takes the start edge; any other value falls to the end branch.
        when (kind) {
            0 -> {
                constrainScope.bottom.linkTo(constrainScope.parent.bottom, 15.dp)
                constrainScope.start.linkTo(constrainScope.parent.start, 15.dp)
            }
            else -> {
                constrainScope.bottom.linkTo(constrainScope.parent.bottom, 15.dp)
                constrainScope.end.linkTo(constrainScope.parent.end, 15.dp)
            }
        }
    }

    companion object {
        val startBottom = AnchorConstraint(0)
        val endBottom = AnchorConstraint(1)
    }
}
