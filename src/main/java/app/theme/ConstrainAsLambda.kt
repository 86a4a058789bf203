package app.theme

import X1.f_2
import app.util2.CommonHelpers
import app.radar.addAnchorConstraint

class ConstrainAsLambda : Function1<f_2, Unit> {

    override operator fun invoke(constrainScope: f_2) {
        val anchor = constrainScope.d
        val ref = constrainScope.c
        // Only this anchor gets a margin, 15 from ref.b. The other two are pinned to ref with zero
        // margin.
        CommonHelpers.addAnchor(anchor, ref.b, 15.0f, 4)
        addAnchorConstraint(constrainScope.e, ref.c, 0.0f, 6)
        addAnchorConstraint(constrainScope.g, ref.e, 0.0f, 6)
    }

    companion object {
        val instance = ConstrainAsLambda()
    }
}
