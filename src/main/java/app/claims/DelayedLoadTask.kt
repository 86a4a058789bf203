/*
 * Runs as a suspending one-shot task: with no claim selected it reports a day count to the view
 * model, then waits and dismisses the navigator.
 */
package app.claims

import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay

class DelayedLoadTask(private val viewModel: ManagerClaimsViewModel, private val callback: forms.FormNavigator) {
    suspend fun run() {
        if (viewModel.selectedClaimId.value == null) {
            // The count is whole days from the pending start to end date, for example a start on
            // the 1st and end on the 8th gives 7.
            viewModel.pendingStartDateListener.invoke(ChronoUnit.DAYS.between(viewModel.getPendingStartDate(), viewModel.pendingEndDate.value))
        }
        // The half-second wait runs even when no count was reported, so dismissal is always
        // delayed.
        delay(500L)
        callback.dismiss()
    }
}
