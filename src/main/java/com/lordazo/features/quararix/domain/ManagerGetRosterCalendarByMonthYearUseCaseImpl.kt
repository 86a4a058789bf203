/*
 * Looks up the roster calendar for one month by delegating to the repository.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.data.QuaraRixRepository
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar

class ManagerGetRosterCalendarByMonthYearUseCaseImpl(

    private val quaraRixRepository: QuaraRixRepository


) : ManagerGetRosterCalendarByMonthYearUseCase {

    override suspend operator fun invoke(year: String, month: String): List<QuaraRixCalendar> {

        // Year and month stay strings and are forwarded in that order without validation.
        return quaraRixRepository.getRosterCalendarByMonthYear(year, month)
    }
}
