package app.compose.lambda

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint blocks that link a reference to edges of its parent; [type] selects the edges.
 */
class ConstraintLambda(
    @JvmField val type: Int,
) : Function1<ConstrainScope, Unit> {

    /**
     * Shared instances let remembered constraint blocks compare equal across recompositions.
     */
    companion object {
        @JvmField
        val startConstraint = ConstraintLambda(0)

        @JvmField
        val endConstraint = ConstraintLambda(1)
    }

    override fun invoke(anchor: ConstrainScope) {
        when (type) {
            0 -> {
                val start = anchor.start
                val parent = anchor.parent
                // Pins start and top to the parent with the default (zero) margins.
                start.linkTo(parent.start)
                anchor.top.linkTo(parent.top)
            }
            else -> {
                val bottom = anchor.bottom
                val parent = anchor.parent
                bottom.linkTo(parent.bottom)
                anchor.start.linkTo(parent.start)
            }
        }
    }
}
