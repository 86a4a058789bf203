/*
 * Reads the view model's balance state on each recomposition, so the spinner and the error text
 * follow it while the month rows stay fixed. Every row shares the one TimesheetCallback created in
 * that composition and passes it the LocalDate of its month's first day.
 */
package app.timesheet.reports

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.timesheet.ui4.TimesheetCallback
import app.valdadex.ui.ValdaDexViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The pay reports list: the last twelve months, newest first. Picking a month hands its first day
 * to TimesheetCallback, which downloads that month's report for the active assignments.
 */
@Composable
fun TimesheetReports(viewModel: ValdaDexViewModel, context: Context) {
    val state = viewModel.balanceState.value
    val onPick = TimesheetCallback(viewModel, context, 1)
    Column(modifier = Modifier.fillMaxWidth()) {
        // The spinner and the error can both show at once, and neither hides the month rows, which
        // are listed in every state.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(15.dp))
        }
        state.errorMessage?.let { Text(it, modifier = Modifier.padding(15.dp)) }
        // Offset 0 is the current month and offset 11 the month eleven before it. The date is
        // moved to the 1st before minusMonths, so subtracting never has to clamp a day such as the
        // 31st to a shorter month.
        for (offset in 0L until 12L) {
            val month = LocalDate.now().withDayOfMonth(1).minusMonths(offset)
            Text(
                month.format(DateTimeFormatter.ofPattern("MMMM yyyy")),
                modifier = Modifier.fillMaxWidth().clickable { onPick(month) }.padding(15.dp),
            )
        }
    }
}
