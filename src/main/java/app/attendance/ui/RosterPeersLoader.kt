/*
 * Fetches the roster peers calendar for a date through the owner's use case and stores the result
 * in the shared ref, which the caller reads after this returns.
 */
package app.attendance.ui

import com.lordazo.features.staffroster.domain.StaffGetRosterPeersCalendarUseCase
import app.ui.dialog.DateTimeUtils
import java.time.LocalDate
import kotlin.jvm.internal.Ref

suspend fun loadRosterPeers(
	result: Ref.ObjectRef<Any?>,
	owner: RosterPeersCalendarViewModel,
	date: LocalDate,
) {
	val useCase: StaffGetRosterPeersCalendarUseCase = owner.calendarUseCase
	result.element = useCase.invoke(DateTimeUtils.formatDateOrToday(4, "dd/MMM/yyyy", date))
}
