package app.leave.ui3

import androidx.compose.foundation.pager.PagerState
import app.roster.options.RosterFormOptions
import forms.FormNavigator
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.delay

suspend fun resetFormCoroutine(
    helpers: PagerState,
    viewModel: LeaveFormViewModel,
    formOptions: FormNavigator
) {
    // Fields are cleared only after the scroll returns and a further 500 ms pass, so the form
    // empties after the pager is on the current page.
    helpers.scrollToPage(viewModel.currentPage.intValue)
    delay(500L)
    formOptions.dismiss()
    viewModel.remarks = ""
    viewModel.leaveIndex.intValue = 0
    viewModel.entitlementSelection.intValue = 0
    viewModel.subEntitlementSelection.intValue = 0
    viewModel.endDateText.value = DateTimeUtils.formatDate(pattern = "dd/MM/yyyy")
    viewModel.durationText.value = DateTimeUtils.formatTime(format = RosterFormOptions.timeFormat())
    // Reset leaves agreed true and confirmed false, and every date text is today's formatting
    // rather than empty.
    viewModel.agreed.value = true
    viewModel.startDateText.value = DateTimeUtils.formatDate(pattern = "dd/MM/yyyy")
    viewModel.leaveDate.value = DateTimeUtils.formatTime(format = RosterFormOptions.timeFormat())
    viewModel.confirmed.value = false
    viewModel.submitDate.value = DateTimeUtils.formatDate(pattern = "dd/MM/yyyy")
    viewModel.searchText.value = ""
    // One empty list serves attachments, defaultValue and configuration, because
    // emptyList<Nothing> is assignable to a list of any element type.
    val empty = emptyList<Nothing>()
    viewModel.attachmentsState.value = empty
    viewModel.defaultValue = empty
    viewModel.configurationState.value = empty
    viewModel.leavesLoadState.value = UIState()
    viewModel.configurationLoadState.value = UIState()
}
