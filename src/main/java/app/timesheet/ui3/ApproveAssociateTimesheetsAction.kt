/*
 * Reacts to the result of a request that approves or rejects timesheets. While loading it shows
 * the loader. Once a non-null list arrives, it reports the first failed item or closes the dialog.
 * It then applies the decision stored in statusState to the matching timesheets of either the
 * associate or the shift, and pushes the changed object back to the view model. The objects are
 * changed in place, and approval state is cleared last. invoke only adapts the compiled composable
 * shape and hands off to Content.
 */
package app.timesheet.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState
import app.timesheet.ui2.PelviVanViewModel
import app.types.RequestStatus
import app.ui.dialog.DateTimeUtils
import app.ui.handlers.ActionHandler
import app.util2.CommonHelpers.Companion.readBooleanState
import forms.FormNavigator
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

/**
 * positions maps each pager page to a week-of-month number. associate and shift are mutated in
 * place, so whoever holds them sees the new statuses.
 */
class ApproveAssociateTimesheetsAction(
    private val loader: FormNavigator,
    private val onError: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDone: () -> Unit,
    private val isAssociateView: Boolean,
    private val viewModel: PelviVanViewModel,
    private val associate: TimesheetByAssociate?,
    private val onComplete: () -> Unit,
    private val onSelect: (Int, Boolean) -> Unit,
    private val positions: List<Int>,
    private val selectionIndex: PagerState,
    private val shift: TimesheetByShift?,
    private val onResult: ActionHandler,
    private val errorMessage: MutableState<String?>,
    private val statusState: MutableState<String>,
    private val refreshState: MutableState<Boolean>,
) : (Boolean, List<Timesheet>?, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(isLoading: Boolean, response: List<Timesheet>?, composer: Composer, changed: Int) {
        // The received changed mask is not passed on; the body is called with 0, so Compose gets
        // no stability hints about its inputs.
        val body: @Composable () -> Unit = { Content(isLoading, response) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(isLoading: Boolean, response: List<Timesheet>?) {
        // show runs on every composition while isLoading is true; dismiss happens only at the end
        // of the non-null branch.
        if (isLoading) loader.show()
        // A null response after loading does nothing, so the loader stays visible and no state is
        // cleared.
        if (!isLoading && response != null) {
            // Only the first item with a non-empty errorId is reported. Every failing item is
            // excluded below.
            val errorItem = response.firstOrNull { it.errorId.isNotEmpty() }
            // These ids keep failed items out of the status update below, even though only one
            // error message is shown.
            val errorIds = response.filter { it.errorId.isNotEmpty() }.map { it.id }
            // On failure, onError runs; otherwise onCancel and then onDone close the flow. Either
            // way the local list is still updated.
            if (errorItem != null) {
                errorMessage.value = errorItem.message
                onError()
            } else {
                onCancel()
                onDone()
            }
            if (isAssociateView) {
                viewModel.loadTimesheetByAssociate()
                val timesheet = associate?.timesheets
                val updated =
                    if (associate != null && timesheet != null) {
                        timesheet.map { item ->
                            val week = DateTimeUtils.getWeekOfMonth(item.clockInTime)
                            // For example, with positions = [1, 2, 3, 4] and the pager on page 2,
                            // only checked, PENDING, non-failed items clocked in during week 3
                            // change.
                            if (week == positions[selectionIndex.currentPage] &&
                                item.isChecked &&
                                item.managerStatus == RequestStatus.PENDING.value &&
                                item.id !in errorIds
                            ) {
                                // In the associate view, a handled item is unchecked even when
                                // statusState is neither APPROVED nor REJECTED, and then its
                                // managerStatus stays PENDING.
                                item.isChecked = false
                                // statusState is set to REJECTED by RejectTimesheetAction before
                                // submission.
                                if (statusState.value == RequestStatus.APPROVED.value) {
                                    item.managerStatus = RequestStatus.APPROVED.value
                                }
                                if (statusState.value == RequestStatus.REJECTED.value) {
                                    item.managerStatus = RequestStatus.REJECTED.value
                                }
                            }
                            item
                        }
                    } else {
                        null
                    }
                // With a null associate, the safe call skips the assignment and onAssociateUpdated
                // receives null.
                associate?.timesheets = updated ?: emptyList()
                viewModel.onAssociateUpdated(associate)
                // onComplete runs only when readBooleanState reports refreshState as true.
                if (readBooleanState(refreshState)) {
                    onComplete()
                }
                // Reselects the current page's week with false after the list changed.
                onSelect(positions[selectionIndex.currentPage], false)
            }
            if (!isAssociateView) {
                viewModel.loadTimesheetByShift()
                val timesheet = shift?.timesheets
                val updated =
                    if (shift != null && timesheet != null) {
                        timesheet.map { item ->
                            if (item.isChecked && item.managerStatus == RequestStatus.PENDING.value && item.id !in errorIds) {
                                if (statusState.value == RequestStatus.APPROVED.value) {
                                    item.managerStatus = RequestStatus.APPROVED.value
                                }
                                if (statusState.value == RequestStatus.REJECTED.value) {
                                    item.managerStatus = RequestStatus.REJECTED.value
                                }
                            }
                            item
                        }
                    } else {
                        null
                    }
                shift?.timesheets = updated ?: emptyList()
                viewModel.onShiftUpdated(shift)
                if (readBooleanState(refreshState)) {
                    onComplete()
                }
                // The shift view signals onResult with false instead of reselecting a week.
                onResult(false)
            }
            // Runs for both views, after the list was handed to the view model.
            loader.dismiss()
            viewModel.clearApprovalState()
        }
    }
}
