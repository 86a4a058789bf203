/*
 * Contract for fetching roster calendar entries for a month, given the year and month as strings.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.domain.model.QuaraRixCalendar

interface ManagerGetRosterCalendarByMonthYearUseCase {

    suspend operator fun invoke(year: String, month: String): List<QuaraRixCalendar>
}
