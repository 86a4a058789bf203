/*
 * Builds the pick list of shift patterns for one date. It fetches the assignment's patterns, keeps
 * only those scheduled on that date's weekday, and sorts them by name without regard to case.
 * Synthetic off-day and rest-day entries are placed before them.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.data.QuaraRixRepository
import com.lordazo.features.quararix.domain.model.ShiftPattern
import app.ui.dialog.DateTimeUtils
import java.time.LocalDate
import java.util.UUID

class ManagerGetShiftPatternsUseCaseImpl(

    private val quaraRixRepository: QuaraRixRepository

) : ManagerGetShiftPatternsUseCase {

    override suspend operator fun invoke(assignmentId: String, date: LocalDate): List<ShiftPattern> {

        // The weekday name produced by the EEEE pattern is compared by exact string equality with
        // each pattern's shiftDays entries, so both must use the same spelling.
        val selectedDay = DateTimeUtils.formatDateOrToday(4, "EEEE", date)

        val shiftPatternsFiltered = quaraRixRepository
            .getShiftPatterns(assignmentId)
            .filter { pattern ->
                pattern.shiftDays.any { it.day == selectedDay }
            }.sortedBy { it.name.lowercase() }

        // The off-day and rest-day entries get a new random id on every call, so their ids differ
        // between invocations.
        val offShift = ShiftPattern(
            id = UUID.randomUUID().toString(),
            name = "OFF DAY",
            isOffDay = true
        )

        val restShift = ShiftPattern(
            id = UUID.randomUUID().toString(),
            name = "REST DAY",
            isRestDay = true
        )

        // The off day comes first, then the rest day, then the filtered patterns; if no pattern
        // matches the weekday, the list holds only these two entries.
        return listOf(
            offShift,
            restShift
        ).plus(shiftPatternsFiltered)
    }
}
