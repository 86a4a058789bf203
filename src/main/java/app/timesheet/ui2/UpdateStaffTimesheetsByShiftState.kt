package app.timesheet.ui2

import androidx.compose.runtime.MutableState
import errors.ErrorHandler
import app.types.ApprovalListFilter
import app.ui.dialog.formatDateOrToday
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateStaffTimesheetsByShiftState(
    uiState: MutableState<UIState<List<Timesheet>>>,
    page: Int, viewModel: PelviVanViewModel, filter: String, sortField: Int
) {
    try {
        val dates = when (filter) {
            ApprovalListFilter.APPROVED.value ->
                "startDate:${viewModel.approvedShiftStartDate.formatDateOrToday("dd MM yyyy")}" +
                        ";endDate:${(viewModel.approvedEndDate.value ?: LocalDate.now()).formatDateOrToday("dd MM yyyy")};"
            ApprovalListFilter.REJECTED.value ->
                "startDate:${viewModel.rejectedShiftStartDate.formatDateOrToday("dd MM yyyy")}" +
                        ";endDate:${(viewModel.rejectedEndDate.value ?: LocalDate.now()).formatDateOrToday("dd MM yyyy")};"
            else -> //PENDING
                "startDate:${viewModel.pendingShiftStartDate.formatDateOrToday("dd MM yyyy")}" +
                        ";endDate:${(viewModel.pendingEndDate.value ?: LocalDate.now()).formatDateOrToday("dd MM yyyy")};"
        }
        val items = withContext(Dispatchers.IO) {
            viewModel.getStaffTimesheetsByShiftUseCase(
                filter, dates,
                page, if (sortField == 0) "desc" else "asc"
            )
        }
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
