/*
 * Fetches one page of staff timesheets grouped by shift and merges it into the given Compose state
 * for paging. The date range comes from the view model fields that match the filter and is encoded
 * into one string. The use case then runs on the IO dispatcher. Page 0 replaces the list, and
 * later pages extend it. Errors go to the error handler with the same state.
 */
package app.timesheet.ui2

import androidx.compose.runtime.MutableState
import errors.ErrorHandler
import app.types.ApprovalListFilter
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateStaffTimesheetsByShiftState(
    uiState: MutableState<UIState<List<TimesheetByShift>>>,
    page: Int, viewModel: PelviVanViewModel, filter: String, sortField: Int
) {
    try {
        // Each branch yields "startDate:<d>;endDate:<d>;" with both dates in "dd MM yyyy" form,
        // and a missing end date falls back to today; any filter other than approved or rejected
        // uses the pending dates.
        val dates = when (filter) {
            ApprovalListFilter.APPROVED.value ->
                "startDate:${DateTimeUtils.formatDate("dd MM yyyy", viewModel.byShiftApprovedStartDate)}" +
                        ";endDate:${DateTimeUtils.formatDate("dd MM yyyy", viewModel.byShiftApprovedEndDate.value ?: LocalDate.now())};"
            ApprovalListFilter.REJECTED.value ->
                "startDate:${DateTimeUtils.formatDate("dd MM yyyy", viewModel.byShiftRejectedStartDate)}" +
                        ";endDate:${DateTimeUtils.formatDate("dd MM yyyy", viewModel.byShiftRejectedEndDate.value ?: LocalDate.now())};"
            else -> //PENDING
                "startDate:${DateTimeUtils.formatDate("dd MM yyyy", viewModel.byShiftPendingStartDate)}" +
                        ";endDate:${DateTimeUtils.formatDate("dd MM yyyy", viewModel.byShiftPendingEndDate.value ?: LocalDate.now())};"
        }
        val items = withContext(Dispatchers.IO) {
            // A sortField of 0 requests "desc", and every other value requests "asc".
            viewModel.managerGetStaffTimesheetsByShiftUseCase(
                filter, dates,
                page, if (sortField == 0) "desc" else "asc"
            )
        }
        // canLoadMoreData turns false only when a page comes back empty, so a short final page
        // still reports that more may follow.
        val hasMoreItems = items.isNotEmpty()
        // The first page replaces the list, later pages are appended
        val data = if (page == 0) items else (uiState.value.data ?: emptyList()) + items
        // Writing a fresh UIState clears both loading flags at once.
        uiState.value = UIState(
            isLoading = false,
            isLoadingMoreData = false,
            canLoadMoreData = hasMoreItems,
            data = data
        )
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, uiState)
    }
}
