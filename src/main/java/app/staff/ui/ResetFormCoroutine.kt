/*
 * Returns the timesheet form on a TimesheetViewModel to its starting state. When isToilEnabled()
 * is true, the selection is reset and the first option chosen before the pause. After the pause,
 * scrollState is dismissed and the view model's ids, flags, clock and break times, selections,
 * confirmations, inputs, messages and attachments are overwritten in one pass. The submit and
 * draft states are reset last.
 */
package app.staff.ui

import forms.FormNavigator
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.delay
import java.time.LocalTime

// Waits briefly, then puts every field of the timesheet form back to its initial value
suspend fun resetForm(viewModel: TimesheetViewModel, scrollState: FormNavigator) {
    if (viewModel.isToilEnabled()) {
        viewModel.onResetSelection.invoke()
        // getOptions() must return at least one option, because [0] throws on an empty list.
        viewModel.selectedOptions.value = listOf(viewModel.getOptions()[0])
    }
    // delay is cancellable. If the calling coroutine is cancelled during this half second, nothing
    // after it runs, and only the selection step above has taken effect.
    delay(500L)
    scrollState.dismiss()
    viewModel.projectId = ""
    viewModel.isEditing = false
    viewModel.selectedTags = emptyList()
    viewModel.jobId = ""
    viewModel.isFirstLoad = true
    viewModel.entryId = ""
    viewModel.selectedTabIndex.k(0)
    viewModel.notesText.value = ""
    viewModel.isSubmitted = false
    viewModel.editingTimesheet = null
    viewModel.selectedShift = null
    viewModel.selectedTask = null
    // Clock-in and clock-out both restart at the current time cut to the minute, so 09:41:27.5
    // becomes 09:41. Each one reads the clock separately, so the two can differ by a minute at a
    // boundary.
    val clockInTime = LocalTime.now().withSecond(0).withNano(0)
    viewModel.clockInTime.value = clockInTime
    val clockOutTime = LocalTime.now().withSecond(0).withNano(0)
    viewModel.clockOutTime.value = clockOutTime
    viewModel.firstBreakStartTime.value = null
    viewModel.firstBreakEndTime.value = null
    viewModel.secondBreakStartTime.value = null
    viewModel.secondBreakEndTime.value = null
    viewModel.thirdBreakStartTime.value = null
    viewModel.thirdBreakEndTime.value = null
    viewModel.setBreakCount(0)
    viewModel.setSelectedShiftIndex(0)
    viewModel.clockInSelection.value = null
    viewModel.clockInConfirmation.value = null
    viewModel.clockOutSelection.value = null
    viewModel.clockOutConfirmation.value = null
    viewModel.firstBreakStartSelection.value = null
    viewModel.firstBreakStartConfirmation.value = null
    viewModel.firstBreakEndSelection.value = null
    viewModel.firstBreakEndConfirmation.value = null
    viewModel.secondBreakStartSelection.value = null
    viewModel.secondBreakStartConfirmation.value = null
    viewModel.secondBreakEndSelection.value = null
    viewModel.secondBreakEndConfirmation.value = null
    viewModel.thirdBreakStartSelection.value = null
    viewModel.thirdBreakStartConfirmation.value = null
    viewModel.thirdBreakEndSelection.value = null
    viewModel.thirdBreakEndConfirmation.value = null
    viewModel.setAdjustment(null)
    viewModel.adjustmentSelection.value = null
    viewModel.adjustmentTime.value = null
    viewModel.adjustmentConfirmation.value = null
    // Each input is cleared through its setter method, while its paired message is written
    // directly to its value.
    viewModel.setClockInInput("")
    viewModel.clockInMessage.value = ""
    viewModel.setClockOutInput("")
    viewModel.clockOutMessage.value = ""
    viewModel.setFirstBreakStartInput("")
    viewModel.firstBreakStartMessage.value = ""
    viewModel.setFirstBreakEndInput("")
    viewModel.firstBreakEndMessage.value = ""
    viewModel.setSecondBreakStartInput("")
    viewModel.secondBreakStartMessage.value = ""
    viewModel.setSecondBreakEndInput("")
    viewModel.secondBreakEndMessage.value = ""
    viewModel.setThirdBreakStartInput("")
    viewModel.thirdBreakStartMessage.value = ""
    viewModel.setThirdBreakEndInput("")
    viewModel.thirdBreakEndMessage.value = ""
    viewModel.setAdjustmentInput("")
    viewModel.adjustmentMessage.value = ""
    viewModel.remarksText.value = ""
    viewModel.clockInAttachment.value = null
    viewModel.clockOutAttachment.value = null
    viewModel.firstBreakStartAttachment.value = null
    viewModel.firstBreakEndAttachment.value = null
    viewModel.secondBreakStartAttachment.value = null
    viewModel.secondBreakEndAttachment.value = null
    viewModel.thirdBreakStartAttachment.value = null
    viewModel.thirdBreakEndAttachment.value = null
    // Each of the two states gets its own new default UIState() rather than a shared instance.
    viewModel.submitState.value = UIState()
    viewModel.draftState.value = UIState()
}
