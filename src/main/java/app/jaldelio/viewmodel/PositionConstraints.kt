/*
 * Supplies constrainAs blocks for ConstraintLayout that attach a child to edges of its parent.
 * invoke casts its argument to ConstrainScope and, by variant, links one horizontal edge and one
 * or two vertical edges to the matching parent edges. The companion fields give each variant a
 * shared instance.
 */
package app.jaldelio.viewmodel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// constrainAs blocks that place an element against its parent's edges
class PositionConstraints(@JvmField val variant: Int) : (Any?) -> Any? {

    /**
     * Returns Unit in every branch. The single-argument function type lets an instance stand in
     * for a constrainAs lambda.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val constrainScope = p1 as ConstrainScope
                val start = constrainScope.start
                val parent: ConstrainedLayoutReference = constrainScope.parent
                start.linkTo(parent.start)
                // Horizontally only the start is linked and vertically only the top, so the
                // element keeps its own size and sits at the parent's top-start corner, 5 dp below
                // the parent's top.
                constrainScope.top.linkTo(parent.top, 5.dp)
                return Unit
            }
            1 -> {
                val constrainScope = p1 as ConstrainScope
                val end = constrainScope.end
                val parent: ConstrainedLayoutReference = constrainScope.parent
                end.linkTo(parent.end)
                // Unlike variant 0, this top link has no margin, so the element sits flush in the
                // parent's top-end corner.
                constrainScope.top.linkTo(parent.top)
                return Unit
            }
            2 -> {
                val constrainScope = p1 as ConstrainScope
                val bottom = constrainScope.bottom
                val parent: ConstrainedLayoutReference = constrainScope.parent
                // With bottom and end linked, the element sits in the parent's bottom-end corner.
                bottom.linkTo(parent.bottom)
                constrainScope.end.linkTo(parent.end)
                return Unit
            }
            3 -> {
                val constrainScope = p1 as ConstrainScope
                val end = constrainScope.end
                val parent: ConstrainedLayoutReference = constrainScope.parent
                end.linkTo(parent.end)
                constrainScope.top.linkTo(parent.top)
                // Linking both top and bottom to the parent centres the element vertically along
                // the parent's end edge, at ConstraintLayout's default bias.
                constrainScope.bottom.linkTo(parent.bottom)
                return Unit
            }
            // Variants 4, 5 and 6 repeat the links of 0, 1 and 2 exactly. They are separate
            // instances, so editing one case does not change its twin.
            4 -> {
                val constrainScope = p1 as ConstrainScope
                val start = constrainScope.start
                val parent: ConstrainedLayoutReference = constrainScope.parent
                start.linkTo(parent.start)
                constrainScope.top.linkTo(parent.top, 5.dp)
                return Unit
            }
            5 -> {
                val constrainScope = p1 as ConstrainScope
                val end = constrainScope.end
                val parent: ConstrainedLayoutReference = constrainScope.parent
                end.linkTo(parent.end)
                constrainScope.top.linkTo(parent.top)
                return Unit
            }
            else -> {
                val constrainScope = p1 as ConstrainScope
                val bottom = constrainScope.bottom
                val parent: ConstrainedLayoutReference = constrainScope.parent
                bottom.linkTo(parent.bottom)
                constrainScope.end.linkTo(parent.end)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val startTop = PositionConstraints(0)

        @JvmField
        val endTop = PositionConstraints(1)

        @JvmField
        val bottomEnd = PositionConstraints(2)

        @JvmField
        val endTopBottom = PositionConstraints(3)

        @JvmField
        val startTopSecond = PositionConstraints(4)

        @JvmField
        val endTopSecond = PositionConstraints(5)

        @JvmField
        val bottomEndSecond = PositionConstraints(6)
    }
}
