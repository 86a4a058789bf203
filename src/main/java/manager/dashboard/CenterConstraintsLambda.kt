package manager.dashboard

import androidx.constraintlayout.compose.ConstrainScope

// Pins an element to the parent's start, end and bottom; both kinds do the same
class CenterConstraintsLambda(private val kind: Int) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                // With no top link, the element's height is its own and it rests on the parent's
                // bottom edge, centred horizontally.
                scope.bottom.linkTo(scope.parent.bottom)
            }

            else -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }

    /**
     * These shared instances can be reused rather than built per call; they place the element the
     * same way.
     */
    companion object {
        val primary = CenterConstraintsLambda(0)
        val secondary = CenterConstraintsLambda(1)
    }
}
