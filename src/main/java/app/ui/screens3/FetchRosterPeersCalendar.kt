/*
 * Formats the view model's selected date, passes it to the roster use case, and leaves the
 * returned calendars in the shared reference, where the caller reads them after this suspend call
 * returns.
 */
package app.ui.screens3

import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import app.ui.dialog.DateTimeUtils
import java.time.LocalDate
import kotlin.jvm.internal.Ref

class FetchRosterPeersCalendar(
    val result: Ref.ObjectRef<List<QuaraRixCalendar>>,
    val viewModel: StaffRosterViewModel,
) {
    suspend fun invoke() {
        val staffGetRosterPeersCalendarUseCase = viewModel.rosterUseCase
        val date = DateTimeUtils.formatDateOrToday(4, "dd/MMM/yyyy", viewModel.selectedDate.value as LocalDate)
        result.element = staffGetRosterPeersCalendarUseCase.invoke(date)
    }
}
