/*
 * Places a composable against its ConstraintLayout parent, with the links chosen by index: one
 * horizontal edge (start or end) plus the top, and for indexes 0, 2 and 3 the bottom as well.
 * Instances can be passed wherever a (ConstrainScope) -> Unit constraint block is accepted, and
 * the companion holds five ready-made ones.
 */
package app.ui.lists

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintSetPlacement(val index: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Every link in this block targets the parent.
        val refs = scope.parent
        when (index) {
            0 -> {
                Ng.ScreenCalls.linkVertical(scope.start, refs.start, 0f, 6)
                Lg.ScreenBuilders.linkTo(scope.top, refs.top, 0f, 6)
                Lg.ScreenBuilders.linkTo(scope.bottom, refs.bottom, 0f, 6)
            }
            1 -> {
                Ng.ScreenCalls.linkVertical(scope.end, refs.end, 0f, 6)
                // Only these branches pass -3f and 4 instead of 0f and 6, and they leave the bottom
                // unconstrained.
                Lg.ScreenBuilders.linkTo(scope.top, refs.top, -3f, 4)
            }
            2 -> {
                Ng.ScreenCalls.linkVertical(scope.end, refs.end, 0f, 6)
                Lg.ScreenBuilders.linkTo(scope.top, refs.top, 0f, 6)
                Lg.ScreenBuilders.linkTo(scope.bottom, refs.bottom, 0f, 6)
            }
            // Index 3 makes the same three calls as index 0.
            3 -> {
                Ng.ScreenCalls.linkVertical(scope.start, refs.start, 0f, 6)
                Lg.ScreenBuilders.linkTo(scope.top, refs.top, 0f, 6)
                Lg.ScreenBuilders.linkTo(scope.bottom, refs.bottom, 0f, 6)
            }
            else -> {
                // Any index other than 0 to 3, including FillPlacement's 4 and negative values,
                // gets the same links as index 1.
                Ng.ScreenCalls.linkVertical(scope.end, refs.end, 0f, 6)
                Lg.ScreenBuilders.linkTo(scope.top, refs.top, -3f, 4)
            }
        }
    }

    companion object {
        val TopPlacement = ConstraintSetPlacement(0)
        val MiddlePlacement = ConstraintSetPlacement(1)
        val BottomPlacement = ConstraintSetPlacement(2)
        val EndPlacement = ConstraintSetPlacement(3)
        val FillPlacement = ConstraintSetPlacement(4)
    }
}
