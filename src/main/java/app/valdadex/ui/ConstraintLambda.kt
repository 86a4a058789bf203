package app.valdadex.ui

import androidx.constraintlayout.compose.ConstrainScope
import app.radar.addAnchorConstraint
import app.util2.addAnchor

class ConstraintLambda(
    private val caseIndex: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                addAnchor(scope.f, scope.c.d, 15)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
            }
            else -> {
                addAnchor(scope.f, scope.c.d, 15)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
            }
        }
    }

    companion object {
        val constraintStart = ConstraintLambda(0)
        val constraintEnd = ConstraintLambda(1)
    }
}
