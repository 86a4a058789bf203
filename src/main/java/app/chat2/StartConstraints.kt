/*
 * Links start to the parent's start, and top and bottom to the parent's top and bottom, each with
 * value 0. TopConstraints has identical code.
 */
package app.chat2

import androidx.constraintlayout.compose.ConstrainScope as f_2
import app.radar.addAnchorConstraint

object StartConstraints : Function1<f_2, Unit> {
    override operator fun invoke(scope: f_2) {
        val start = scope.start
        val parent = scope.parent
        Ng.ScreenCalls.linkVertical(start, parent.start, 0.0f, 6)
        addAnchorConstraint(scope.top, parent.top, 0.0f, 6)
        addAnchorConstraint(scope.bottom, parent.bottom, 0.0f, 6)
    }
}
