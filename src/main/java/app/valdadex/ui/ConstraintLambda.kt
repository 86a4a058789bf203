/*
 * Supplies a constraint block for a Compose ConstraintLayout child. It pins the top to the
 * parent's top with a 15f margin, the absolute left to the parent's absolute left, and the end to
 * the parent's end. Case 0 and every other index apply the same three constraints.
 */
package app.valdadex.ui

import androidx.constraintlayout.compose.ConstrainScope
import app.radar.addAnchorConstraint
import app.util2.CommonHelpers.Companion.addAnchor

class ConstraintLambda(
    private val caseIndex: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                addAnchor(scope.top, scope.parent.top, 15f)
                addAnchorConstraint(scope.absoluteLeft, scope.parent.absoluteLeft)
                addAnchorConstraint(scope.end, scope.parent.end)
            }
            else -> {
                addAnchor(scope.top, scope.parent.top, 15f)
                addAnchorConstraint(scope.absoluteLeft, scope.parent.absoluteLeft)
                addAnchorConstraint(scope.end, scope.parent.end)
            }
        }
    }

    companion object {
        /**
         * Shared instances, so callers reuse one object instead of allocating a new lambda.
         */
        val constraintStart = ConstraintLambda(0)
        val constraintEnd = ConstraintLambda(1)
    }
}
