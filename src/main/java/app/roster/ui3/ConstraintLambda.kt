package app.roster.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The course card's constraints: kind 0 the text column, from the parent's start to the status
 * box ([ref]); kind 1 the status box, at the parent's top end beside the column ([ref]); kind 2
 * the message, under the column ([ref]).
 */
class ConstraintLambda(private val ref: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(ref.start)
                scope.width = Dimension.fillToConstraints
            }
            1 -> {
                scope.top.linkTo(ref.top)
                scope.end.linkTo(scope.parent.end)
            }
            else -> {
                scope.top.linkTo(ref.bottom)
                scope.start.linkTo(scope.parent.start)
            }
        }
    }
}
