/*
 * Applies an updated rating to the local timesheet lists once a non-null Timesheet response
 * arrives. The rating and incentive are copied onto the item with the same id, within the selected
 * week for the associate view or anywhere in the shift. The changed object goes back to the view
 * model, a message is set, onComplete runs, and unreadUiState is reset to a fresh UIState.
 */
package app.timesheet.ui3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState
import app.timesheet.ui2.PelviVanViewModel
import app.ui.dialog.DateTimeUtils
import forms.FormNavigator
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

class UpdateTimesheetRatingAction(
    private val loader: FormNavigator,
    private val isAssociateView: Boolean,
    private val viewModel: PelviVanViewModel,
    private val associate: TimesheetByAssociate?,
    private val shift: TimesheetByShift?,
    private val context: Context,
    private val onComplete: () -> Unit,
    private val positions: List<Int>,
    private val selectionIndex: PagerState,
    private val messageState: MutableState<String>,
) : (Boolean, Timesheet?, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(isLoading: Boolean, response: Timesheet?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(isLoading, response) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(isLoading: Boolean, response: Timesheet?) {
        if (isLoading) loader.show()
        // A null response after loading leaves the loader showing and changes nothing.
        if (!isLoading && response != null) {
            if (isAssociateView) {
                viewModel.loadTimesheetByAssociate()
                val timesheet = associate?.timesheets
                val updated =
                    if (associate != null && timesheet != null) {
                        timesheet.map { item ->
                            val week = DateTimeUtils.getWeekOfMonth(item.clockInTime)
                            // For example, with positions = [1, 2, 3, 4] and page 0, an item with
                            // the same id but clocked in during week 3 keeps its old rating.
                            if (week == positions[selectionIndex.currentPage] && item.id == response.id) {
                                // The item is mutated in place, so the list map returns the same
                                // objects.
                                item.rating = response.rating
                                item.incentive = response.incentive
                            }
                            item
                        }
                    } else {
                        null
                    }
                // A null associate skips the assignment and onAssociateUpdated receives null.
                associate?.timesheets = updated ?: emptyList()
                viewModel.onAssociateUpdated(associate)
            }
            if (!isAssociateView) {
                viewModel.loadTimesheetByShift()
                val timesheet = shift?.timesheets
                val updated =
                    if (shift != null && timesheet != null) {
                        timesheet.map { item ->
                            if (item.id == response.id) {
                                item.rating = response.rating
                                item.incentive = response.incentive
                            }
                            item
                        }
                    } else {
                        null
                    }
                shift?.timesheets = updated ?: emptyList()
                viewModel.onShiftUpdated(shift)
            }
            loader.dismiss()
            // The message is set for both views, after the loader is dismissed.
            messageState.value = context.getString(2131953170)
            onComplete()
            // Replacing the value with a new UIState resets the observed state after completion.
            viewModel.unreadUiState.value = UIState()
        }
    }
}
