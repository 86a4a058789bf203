/*
 * A full-width card that shows one timesheet through TimesheetCardContent and passes that content
 * the session store. requestStatus does two things: it enables the card's tap, which hands the
 * timesheet to onTimesheetClick, and it tells the content whether it is clickable.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.timesheet.ui3.TimesheetCardContent
import app.ui.theme.AppColors
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

@Composable
fun TimesheetCard(
    sharedPrefs: SessionStore,
    timesheet: TimesheetByAssociate,
    requestStatus: Boolean = true,
    onTimesheetClick: (TimesheetByAssociate) -> Unit = {},
) {
    // With elevation 0.dp the card draws no shadow, so only the CardBackground colour sets it
    // apart.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.CardBackground)
            .clickable(enabled = requestStatus) { onTimesheetClick(timesheet) },
        elevation = 0.dp
    ) {
        // isClickable gets the same flag that enables the tap, so the content and the tap stay in
        // step.
        TimesheetCardContent(
            timesheet = timesheet,
            sharedPrefs = sharedPrefs,
            isClickable = requestStatus,
        )
    }
}
