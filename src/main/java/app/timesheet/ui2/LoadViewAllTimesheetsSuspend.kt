package app.timesheet.ui2

import app.ui.dialog.DateTimeUtils
import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetViewAll
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class LoadViewAllTimesheetsSuspend(
    private val viewModel: PelviVanViewModel
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() {
        try {
            // Both ends use the "dd MM yyyy" pattern, as built into the range filter.
            val startDate = DateTimeUtils.formatDate(
                "dd MM yyyy",
                viewModel.rangeStartDate
            )
            // Without a selected end date the range ends today
            val endDate = DateTimeUtils.formatDate(
                "dd MM yyyy",
                viewModel.rangeEndDate.value ?: LocalDate.now()
            )
            val result = Ref.ObjectRef<Any?>()
            val block = FetchNextApproversSuspend(
                result, viewModel,
                startDate, endDate
            )
            // The fetch runs off the main thread. timesheetsByRangeUiState is set only after it finishes, or
            // set by ErrorHandler if it throws.
            withContext(Dispatchers.IO) { block.invoke() }
            viewModel.timesheetsByRangeUiState.value = UIState(false, false, false, null, 0, result.element as List<TimesheetViewAll>?)
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, viewModel.timesheetsByRangeUiState)
        }
    }
}
