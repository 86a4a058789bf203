/*
 * Fetches one page of staff shifts on Dispatchers.IO, then writes it into the view model's
 * staffShiftsState: page 0 replaces the list and later pages append to it.
 */
package app.quararix.ui

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * loadStaffShifts passes weekStartingDay as siteId and search as staffId.
 */
internal suspend fun mergeStaffShifts(
    viewModel: QuaraRixViewModel,
    newPage: Int,
    siteId: String,
    startDate: String,
    endDate: String,
    staffId: String
) {
    try {
        val newList = withContext(Dispatchers.IO) {
            // 25 = page size
            viewModel.managerGetStaffShiftsByRangeUseCase.invoke(
                siteId, newPage, 25,
                startDate,
                endDate,
                staffId
            )
        }

        // the first page replaces the list, later pages are appended
        viewModel.staffShiftsState.value = UIState(
            false,
            false,
            newList.isNotEmpty(),
            data = if (newPage == 0) newList
            else viewModel.staffShiftsState.value.data.orEmpty() + newList
        )
    } catch (e: Throwable) {
        // Any Throwable, cancellation included, goes to ErrorHandler with staffShiftsState.
        ErrorHandler.handleError(e, viewModel.staffShiftsState)
    }
}
