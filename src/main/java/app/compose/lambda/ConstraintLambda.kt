package app.compose.lambda

import app.util2.CommonHelpers
import constraint.ConstrainBlockScope
import app.radar.RadarCore

/**
 * Constraint blocks that link a reference to edges of its parent; [type] selects the edges.
 */
class ConstraintLambda(
    @JvmField val type: Int,
) : Function1<ConstrainBlockScope, Unit> {

    /**
     * Shared instances let remembered constraint blocks compare equal across recompositions.
     */
    companion object {
        @JvmField
        val startConstraint = ConstraintLambda(0)

        @JvmField
        val endConstraint = ConstraintLambda(1)
    }

    override fun invoke(anchor: ConstrainBlockScope) {
        when (type) {
            0 -> {
                val start = anchor.start
                val parent = anchor.parent
                // Pins start and top to the parent with zero margin; 6 is passed as the final
                // argument to both calls.
                CommonHelpers.linkTo(start, parent.start, 0.0f, 6)
                RadarCore.linkAnchorTo(anchor.top, parent.top, 0.0f, 6)
            }
            else -> {
                val bottom = anchor.bottom
                val parent = anchor.parent
                RadarCore.linkAnchorTo(bottom, parent.bottom, 0.0f, 6)
                CommonHelpers.linkTo(anchor.start, parent.start, 0.0f, 6)
            }
        }
    }
}
