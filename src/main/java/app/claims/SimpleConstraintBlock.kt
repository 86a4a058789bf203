package app.claims

import X1.f_2
import app.radar.addAnchorConstraint
import app.util2.CommonHelpers

// Constraint lambda that pins the element to the parent's bottom, start and end.
class SimpleConstraintBlock(val kind: Int) :
    (f_2) -> Unit {

    /**
     * Both branches set the same three anchors, so the result never depends on kind.
     */
    override fun invoke(scope: f_2) {
        when (kind) {
            0 -> {
                CommonHelpers.addAnchor(scope.f, scope.c.d)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
            }
            else -> {
                CommonHelpers.addAnchor(scope.f, scope.c.d)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
            }
        }
    }

    /**
     * These two instances hold nothing but kind and behave the same. Either one can be reused for
     * any number of elements.
     */
    companion object {
        val FIRST_INSTANCE: SimpleConstraintBlock = SimpleConstraintBlock(0)
        val SECOND_INSTANCE: SimpleConstraintBlock = SimpleConstraintBlock(1)
    }
}
