/*
 * Reacts to the result of a request that removes the checked timesheets. The map's content is
 * never read; only a non-null response after loading matters. Each checked timesheet is dropped
 * from the associate or shift object, which is pushed back to the view model. In the shift view,
 * onEmpty fires if nothing remains. The flow then closes in a fixed order: dismiss the loader,
 * cancel, clear reroute state, done.
 */
package app.timesheet.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState
import app.navigation3.NavAction
import app.timesheet.ui2.PelviVanViewModel
import app.ui.handlers.ActionHandler
import app.util2.CommonHelpers.Companion.readBooleanState
import forms.FormNavigator
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

class ClearCheckedTimesheetsAction(
    private val loader: FormNavigator,
    private val isAssociateView: Boolean,
    private val viewModel: PelviVanViewModel,
    private val associate: TimesheetByAssociate?,
    private val onComplete: () -> Unit,
    private val onSelect: (Int, Boolean) -> Unit,
    private val positions: List<Int>,
    private val selectionIndex: PagerState,
    private val shift: TimesheetByShift?,
    private val onResult: ActionHandler,
    private val onEmpty: NavAction,
    private val onCancel: () -> Unit,
    private val onDone: () -> Unit,
    private val refreshState: MutableState<Boolean>,
) : (Boolean, Map<String, Any>?, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(isLoading: Boolean, response: Map<String, Any>?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(isLoading, response) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(isLoading: Boolean, response: Map<String, Any>?) {
        if (isLoading) loader.show()
        // A null map leaves the loader showing and none of the closing callbacks run.
        if (!isLoading && response != null) {
            if (isAssociateView) {
                viewModel.loadTimesheetByAssociate()
                val timesheet: List<Timesheet>? = associate?.timesheets
                val filtered =
                    if (associate != null && timesheet != null) {
                        // For example, [A checked, B unchecked, C checked] becomes [B].
                        timesheet.filterNot { it.isChecked }
                    } else {
                        null
                    }
                associate?.timesheets = filtered ?: emptyList()
                viewModel.onAssociateUpdated(associate)
                if (readBooleanState(refreshState)) {
                    onComplete()
                }
                // Reselects the current page's week with false after the removal.
                onSelect(positions[selectionIndex.currentPage], false)
            } else {
                // The shift reload runs here; the shift list itself is rebuilt in the block below.
                viewModel.loadTimesheetByShift()
            }
            if (!isAssociateView) {
                val timesheet: List<Timesheet>? = shift?.timesheets
                val filtered =
                    if (shift != null && timesheet != null) {
                        timesheet.filterNot { it.isChecked }
                    } else {
                        null
                    }
                // A missing shift or list counts as empty, which triggers onEmpty below.
                val remaining = filtered ?: emptyList()
                shift?.timesheets = remaining
                viewModel.onShiftUpdated(shift)
                if (readBooleanState(refreshState)) {
                    onComplete()
                }
                onResult(false)
                // Only the shift view navigates away when nothing is left.
                if (remaining.isEmpty()) onEmpty()
            }
            loader.dismiss()
            // onCancel runs before the reroute state is cleared, and onDone after it.
            onCancel()
            viewModel.clearRerouteState()
            onDone()
        }
    }
}
