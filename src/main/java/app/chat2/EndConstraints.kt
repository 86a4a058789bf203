package app.chat2

import androidx.constraintlayout.compose.ConstrainScope as f_2
import app.radar.addAnchorConstraint

object EndConstraints : Function1<f_2, Unit> {
    /**
     * Only scope.end and scope.bottom are passed. scope.start and scope.top are left unset here.
     */
    override operator fun invoke(scope: f_2) {
        val end = scope.end
        val parent = scope.parent
        Ng.ScreenCalls.linkVertical(end, parent.end, 0.0f, 6)
        addAnchorConstraint(scope.bottom, parent.bottom, 0.0f, 6)
    }
}
