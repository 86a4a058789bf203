package app.chat2

import androidx.constraintlayout.compose.ConstrainScope as f_2
import app.radar.addAnchorConstraint
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g

class BottomConstraints(val prevRef: g) : Function1<f_2, Unit> {
    /**
     * Unlike the other constraint objects, scope.top is tied to prevRef.top instead of the parent.
     */
    override operator fun invoke(scope: f_2) {
        Ng.ScreenCalls.linkVertical(scope.end, scope.parent.end, 0.0f, 6)
        addAnchorConstraint(scope.top, prevRef.top, 0.0f, 6)
    }
}
