/*
 * Supplies the constraint block for one element in the timesheet row's ConstraintLayout and is
 * called with that element's ConstrainScope. The variant picks the layout. Variant 1, which the
 * three-argument constructor always uses, places the element at the row's start and just above
 * siblingRef. Variant 0 and any other value align the element's bottom with anchorRef and put its
 * end either inside siblingRef's end or at the parent's end.
 */
package app.timesheet.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.Timesheet

class TimesheetConstraints(
    private val anchorRef: ConstrainedLayoutReference,
    private val timesheet: Timesheet,
    private val siblingRef: ConstrainedLayoutReference
    , private val variant: Int) : (ConstrainScope) -> Unit {
    /**
     * Takes timesheet first, unlike the primary constructor, and always fixes the variant at 1.
     */
    public constructor(
        timesheet: Timesheet,
        anchorRef: ConstrainedLayoutReference,
        siblingRef: ConstrainedLayoutReference,
    ) : this(anchorRef, timesheet, siblingRef,1)

    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                with(scope) {
                    val parentRef = parent
                    bottom.linkTo(anchorRef.bottom)
                    // When a review can be given, the element ends 25dp inside siblingRef's end;
                    // otherwise it sits flush with the parent's end.
                    if (timesheet.canGiveReview()) {
                        this.end.linkTo(siblingRef.end, 25.dp)
                    } else {
                        this.end.linkTo(parentRef.end)
                    }
                }
            }
            1 -> {
                with(scope) {
                    val parentRef = parent

                    // The status check ignores case: a pending timesheet drops the element 10dp
                    // below anchorRef, and any other status starts it 15dp below the parent's top.
                    if (timesheet.managerStatus.equals(RequestStatus.PENDING.value, ignoreCase = true)) {
                        top.linkTo(anchorRef.bottom, 10.dp)
                    } else {
                        top.linkTo(parentRef.top, 15.dp)
                    }

                    start.linkTo(parentRef.start, 15.dp)
                    bottom.linkTo(siblingRef.top, 10.dp)

                    // fillToConstraints sizes the width from the horizontal links instead of from
                    // the content.
                    width = Dimension.fillToConstraints
                }
            }
            else -> {
                // Same links as variant 0.
                with(scope) {
                    val parentRef = parent
                    bottom.linkTo(anchorRef.bottom)
                    if (timesheet.canGiveReview()) {
                        this.end.linkTo(siblingRef.end, 25.dp)
                    } else {
                        this.end.linkTo(parentRef.end)
                    }
                }
            }
        }
    }
}
