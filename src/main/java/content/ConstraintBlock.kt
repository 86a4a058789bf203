package content

import androidx.constraintlayout.compose.ConstrainScope
import app.util2.CommonHelpers
import app.radar.RadarCore

/**
 * Every variant pins top to the parent top. Variants 0 and 2 also pin start; 1 and any other value
 * pin end.
 */
class ConstraintBlock(private val variant: Int) : (ConstrainScope) -> Unit {

    companion object {
        val startAnchor = ConstraintBlock(0)
        val endAnchor = ConstraintBlock(1)
        val topAnchor = ConstraintBlock(2)
        val bottomAnchor = ConstraintBlock(3)
    }

    override fun invoke(scope: ConstrainScope) {
        // Values above 2, including 3, fall through to the end-aligned branch.
        when (variant) {
            0 -> {
                CommonHelpers.addAnchor(scope.top, scope.parent.top, 0.0f, 6)
                RadarCore.addAnchorConstraint(scope.start, scope.parent.start, 0.0f, 6)
            }
            1 -> {
                CommonHelpers.addAnchor(scope.top, scope.parent.top, 0.0f, 6)
                RadarCore.addAnchorConstraint(scope.end, scope.parent.end, 0.0f, 6)
            }
            2 -> {
                CommonHelpers.addAnchor(scope.top, scope.parent.top, 0.0f, 6)
                RadarCore.addAnchorConstraint(scope.start, scope.parent.start, 0.0f, 6)
            }
            else -> {
                CommonHelpers.addAnchor(scope.top, scope.parent.top, 0.0f, 6)
                RadarCore.addAnchorConstraint(scope.end, scope.parent.end, 0.0f, 6)
            }
        }
    }
}
