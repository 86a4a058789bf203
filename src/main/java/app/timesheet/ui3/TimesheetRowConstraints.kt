/*
 * Supplies the constraint block for a text element in the timesheet row, with its links chosen
 * from the timesheet's state. Both variants set the top the same way: 10dp under anchorRef when
 * the status is pending (ignoring case), otherwise 15dp under the parent's top. They differ in
 * where the start begins and which element the bottom stops above. Only exactly 0 picks the first
 * layout; any other value takes the second.
 */
package app.timesheet.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.Timesheet

class TimesheetRowConstraints(
    private val timesheet: Timesheet,
    private val anchorRef: ConstrainedLayoutReference,
    private val belowRef: ConstrainedLayoutReference,
    private val statusRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val gpsRef: ConstrainedLayoutReference
    , private val variant: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                with(scope) {
                    val parentRef = parent

                    if (timesheet.managerStatus.equals(RequestStatus.PENDING.value, ignoreCase = true)) {
                        top.linkTo(anchorRef.bottom, 10.dp)
                    } else {
                        top.linkTo(parentRef.top, 15.dp)
                    }

                    start.linkTo(belowRef.end, 4.dp)
                    // The first matching case wins: a timesheet that can be reviewed stops above
                    // statusRef even if it is also edited or GPS. Only when none apply does the
                    // bottom sit 15dp above the parent's bottom.
                    if (timesheet.canGiveReview()) {
                        bottom.linkTo(statusRef.top, 5.dp)
                    } else if (timesheet.isEdited) {
                        bottom.linkTo(endRef.top, 5.dp)
                    } else if (timesheet.isGpsTimesheet) {
                        bottom.linkTo(gpsRef.top, 5.dp)
                    } else {
                        bottom.linkTo(parentRef.bottom, 15.dp)
                    }
                    width = Dimension.fillToConstraints
                }
            }
            else -> {
                with(scope) {
                    val parentRef = parent

                    if (timesheet.managerStatus.equals(RequestStatus.PENDING.value, ignoreCase = true)) {
                        top.linkTo(anchorRef.bottom, 10.dp)
                    } else {
                        top.linkTo(parentRef.top, 15.dp)
                    }

                    // With a cost-centre name the element starts 2dp after belowRef; without one
                    // it starts 4dp after statusRef.
                    if (timesheet.costCenterName.isNotEmpty()) {
                        start.linkTo(belowRef.end, 2.dp)
                    } else {
                        start.linkTo(statusRef.end, 4.dp)
                    }

                    end.linkTo(parentRef.end, 15.dp)
                    // In this variant a reviewable timesheet stops above endRef and an edited one
                    // stops above gpsRef; GPS state plays no part here.
                    if (timesheet.canGiveReview()) {
                        bottom.linkTo(endRef.top, 5.dp)
                    } else if (timesheet.isEdited) {
                        bottom.linkTo(gpsRef.top, 5.dp)
                    } else {
                        bottom.linkTo(parentRef.bottom, 15.dp)
                    }

                    width = Dimension.fillToConstraints
                }
            }
        }
    }
}
