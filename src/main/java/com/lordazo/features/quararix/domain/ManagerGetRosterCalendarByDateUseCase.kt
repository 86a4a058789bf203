/*
 * Contract for fetching roster calendar entries for a single date string.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.domain.model.QuaraRixCalendar

interface ManagerGetRosterCalendarByDateUseCase {

    suspend operator fun invoke(date: String): List<QuaraRixCalendar>
}
