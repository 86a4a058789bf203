/*
 * Looks up the roster calendar for one date with a direct repository call.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.data.QuaraRixRepository
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar

class ManagerGetRosterCalendarByDateUseCaseImpl(

    private val quaraRixRepository: QuaraRixRepository

) : ManagerGetRosterCalendarByDateUseCase {

    override suspend operator fun invoke(date: String): List<QuaraRixCalendar> {

        // The date string is passed through without parsing, so this layer does not check or
        // convert its format.
        return quaraRixRepository.getRosterCalendarByDate(date)
    }
}
