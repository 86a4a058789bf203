/*
 * Returns the leave form to its starting state. It scrolls the pager to the view model's page
 * index, waits, and closes the navigator. It then resets the form fields, lists and load states to
 * their defaults.
 */
package app.leave.ui3

import androidx.compose.foundation.pager.PagerState
import app.roster.options.RosterFormOptions
import forms.FormNavigator
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.delay
import java.time.LocalTime

suspend fun resetFormCoroutine(
    helpers: PagerState,
    viewModel: StaffLeaveViewModel,
    formOptions: FormNavigator
) {
    helpers.scrollToPage(viewModel.pageIndex)
    // Dismissal waits 500 ms after the scroll completes, because scrollToPage suspends until the
    // pager reaches the page.
    delay(500L)
    formOptions.dismiss()
    viewModel.remarks = ""
    viewModel.leaveIndex = 0
    viewModel.entitlementSelection = 0
    viewModel.subEntitlementSelection = 0
    // Date texts use the dd/MM/yyyy pattern, while the duration and leave date texts are formatted
    // from the current local time.
    viewModel.endDateText = DateTimeUtils.formatDateOrToday(pattern = "dd/MM/yyyy")
    viewModel.durationText = DateTimeUtils.formatLocalTime(LocalTime.now(), RosterFormOptions.getCurrentDateFormatted())
    viewModel.agreed = true
    viewModel.startDateText = DateTimeUtils.formatDateOrToday(pattern = "dd/MM/yyyy")
    viewModel.leaveDate = DateTimeUtils.formatLocalTime(LocalTime.now(), RosterFormOptions.getCurrentDateFormatted())
    viewModel.confirmed = false
    viewModel.submitDate = DateTimeUtils.formatDateOrToday(pattern = "dd/MM/yyyy")
    viewModel.searchText = ""
    // One empty list serves attachments, selectedItems and configuration, because
    // emptyList<Nothing> is assignable to a list of any element type.
    val empty = emptyList<Nothing>()
    viewModel.attachmentsState.value = empty
    viewModel.selectedItems = empty
    viewModel.configurationState.value = empty
    // New default UIState instances clear any earlier duration and configuration load results.
    viewModel.durationLoadState.value = UIState()
    viewModel.configurationLoadState.value = UIState()
}
