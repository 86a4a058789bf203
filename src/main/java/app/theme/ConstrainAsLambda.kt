package app.theme

import androidx.constraintlayout.compose.ConstrainScope as f_2
import app.util2.CommonHelpers
import app.radar.addAnchorConstraint

class ConstrainAsLambda : Function1<f_2, Unit> {

    override operator fun invoke(constrainScope: f_2) {
        val anchor = constrainScope.start
        val ref = constrainScope.parent
        // Only this anchor gets a margin, 15 from ref.start. The other two are pinned to ref with zero
        // margin.
        CommonHelpers.addAnchor(anchor, ref.start, 15.0f, 4)
        addAnchorConstraint(constrainScope.top, ref.top, 0.0f, 6)
        addAnchorConstraint(constrainScope.bottom, ref.bottom, 0.0f, 6)
    }

    companion object {
        val instance = ConstrainAsLambda()
    }
}
