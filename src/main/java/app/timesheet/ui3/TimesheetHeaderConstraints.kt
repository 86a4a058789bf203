/*
 * Constraint block for the row header: it sits 15dp below the parent's top and is centred
 * horizontally, because both its start and its end link to the parent's edges.
 */
package app.timesheet.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TimesheetHeaderConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val parentRef = parent
            top.linkTo(parentRef.top, 15.dp)
            start.linkTo(parentRef.start)
            end.linkTo(parentRef.end)
        }
    }
}
