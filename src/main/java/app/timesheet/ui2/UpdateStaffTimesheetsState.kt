/*
 * Same paging flow as the by-shift loader, but for timesheets grouped by staff member, with status
 * and filter passed straight to the use case.
 */
package app.timesheet.ui2

import androidx.compose.runtime.MutableState
import errors.ErrorHandler
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateStaffTimesheetsState(
    uiState: MutableState<UIState<List<TimesheetByAssociate>>>,
    page: Int, viewModel: PelviVanViewModel, status: String, filter: Any, sortField: Int
) {
    try {
        val items = withContext(Dispatchers.IO) {
            // filter is cast to String here, so a value of any other type throws before the call
            // and reaches the error handler through the catch.
            viewModel.managerGetStaffTimesheetsByStaffUseCase(
                status, filter as String, page,
                if (sortField == 0) "desc" else "asc"
            )
        }
        // An empty page is the only signal that paging has ended.
        val hasMoreItems = items.isNotEmpty()
        // The first page replaces the list, later pages are appended
        val data = if (page == 0) items else (uiState.value.data ?: emptyList()) + items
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
