package app.staff.ui

import errors.handleError as handle
import com.lordazo.features.core.domain.model.UIState
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StaffTimesheetEditViewModel.refreshWorkDayInfo() {
    try {
        val workDayInfo = withContext(Dispatchers.IO) {
            val start = _selectedMonthStart.value
            // The pattern "Z" yields the device's current UTC offset, such as "+0530", not the
            // offset for the selected month.
            val offset = OffsetDateTime.now()
                .format(DateTimeFormatter.ofPattern("Z"))
            staffGetTimesheetWorkDayInfoUseCase(
                assignmentId = "",
                year = start.year,
                month = start.monthValue,
                timezone = offset
            )
        }
        _approvalUiState.value = UIState(false, data = workDayInfo)
    } catch (e: Throwable) {
        handle(e, _approvalUiState)
    }
}
