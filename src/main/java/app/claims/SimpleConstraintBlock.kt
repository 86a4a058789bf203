/*
 * Supplies a constraint block that always anchors bottom, start and end to the parent. Both
 * branches of invoke make the same three calls, so FIRST_INSTANCE and SECOND_INSTANCE apply
 * identical constraints.
 */
package app.claims

import androidx.constraintlayout.compose.ConstrainScope
import app.radar.addAnchorConstraint
import app.util2.CommonHelpers

// Constraint lambda that pins the element to the parent's bottom, start and end.
class SimpleConstraintBlock(val kind: Int) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                CommonHelpers.addAnchor(scope.bottom, scope.parent.bottom)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
            }
            else -> {
                CommonHelpers.addAnchor(scope.bottom, scope.parent.bottom)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
            }
        }
    }

    /**
     * Each instance is created once and can be shared, since invoke reads only kind.
     */
    companion object {
        val FIRST_INSTANCE: SimpleConstraintBlock = SimpleConstraintBlock(0)
        val SECOND_INSTANCE: SimpleConstraintBlock = SimpleConstraintBlock(1)
    }
}
