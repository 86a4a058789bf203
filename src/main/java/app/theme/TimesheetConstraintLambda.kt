/*
 * Adds constraints for one element of the timesheet card: three anchors get fixed margins of 10, 4
 * and 15, while the anchor held in bottom is attached by timesheet state to topRef, bottomRef or
 * the scope's c.
 */
package app.theme

import X1.f_2
import X1.g
import X1.q_2
import X1.r_2
import com.lordazo.features.core.domain.model.Timesheet
import app.util2.CommonHelpers
import app.radar.addAnchorConstraint

class TimesheetConstraintLambda(
    val startRef: g,
    val endRef: g,
    val timesheet: Timesheet,
    val topRef: g,
    val bottomRef: g
) : Function1<f_2, Unit> {

    override operator fun invoke(constrainScope: f_2) {
        val bottom = constrainScope.f
        CommonHelpers.addAnchor(constrainScope.d, startRef.d, 10.0f, 4)
        addAnchorConstraint(constrainScope.e, endRef.e, 4.0f, 4)
        addAnchorConstraint(constrainScope.g, constrainScope.c.e, 15.0f, 4)
        // canGiveReview() is checked first, so a timesheet that is both reviewable and edited
        // still attaches to topRef.
        when {
            timesheet.canGiveReview() -> CommonHelpers.addAnchor(bottom, topRef.b, 5.0f, 4)
            timesheet.isEdited() -> CommonHelpers.addAnchor(bottom, bottomRef.b, 5.0f, 4)
            else -> CommonHelpers.addAnchor(bottom, constrainScope.c.d, 15.0f, 4)
        }
        constrainScope.a(r_2(q_2.b))
    }
}
