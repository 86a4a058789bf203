/*
 * Stretches a layout between two sibling references: its top sits 13dp below startAnchor's bottom
 * and its bottom 10dp above endAnchor's top. Its sides span the parent with 15dp margins.
 */
package payslip.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DualAnchorConstraint(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(
            anchor = startAnchor.bottom,
            margin = 13.dp
        )
        constraintScope.bottom.linkTo(
            anchor = endAnchor.top,
            margin = 10.dp
        )
        constraintScope.start.linkTo(constraintScope.parent.start, 15.dp)
        constraintScope.end.linkTo(constraintScope.parent.end, 15.dp)
        // fillToConstraints makes the height fill the gap between the two anchors instead of
        // wrapping the content.
        constraintScope.height = Dimension.fillToConstraints
    }
}
