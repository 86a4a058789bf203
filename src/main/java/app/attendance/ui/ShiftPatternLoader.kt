/*
 * Loads the roster calendar for a date on the IO dispatcher, then publishes the sorted, distinct
 * site names of the first calendar's shift patterns to the owner's uiState. The fetched data comes
 * back through a Ref filled by loadRosterPeers. Cancellation is rethrown, and any other failure
 * goes to ErrorHandler together with uiState.
 */
package app.attendance.ui

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import errors.ErrorHandler
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadShiftPatterns(owner: RosterPeersCalendarViewModel, date: LocalDate) {
	try {
		val data = Ref.ObjectRef<Any?>()
		withContext(Dispatchers.IO) {
			loadRosterPeers(data, owner, date)
		}
		// If the element is null or is not a list, this cast throws, and the general catch below
		// passes the error to ErrorHandler.
		val calendars = data.element as List<*>
		// Distinct site names of the first calendar's shift patterns, sorted
		val siteNames = if (!calendars.isEmpty()) {
			val shifts = (calendars.first() as QuaraRixCalendar).shiftPatterns
			// Grouping keeps each site name once, in first-seen order. Shifts at sites B, A, B
			// give the keys [B, A] before sorting.
			val result = LinkedHashMap<String, ArrayList<Shift>>()
			shifts.forEach { shift ->
				val key = shift.siteName
				result.getOrPut(key) { ArrayList() }.add(shift)
			}
			result.keys.toList().sortedWith(SiteNameComparator(0))
		} else {
			emptyList<String>()
		}
		owner.uiState.value = UIState(false, data = siteNames)
	} catch (c: CancellationException) {
		// A fetch cancelled for a newer date leaves uiState to that date's fetch.
		throw c
	} catch (e: Throwable) {
		ErrorHandler.handleError(e, owner.uiState)
	}
}
