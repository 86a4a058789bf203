/*
 * Loads a page of staff assignments for a date range and lays out each assignment's confirmed
 * shifts as a week grid. It works out the week's dates from the start date, then fetches the page
 * from the repository. On the default dispatcher, it replaces each assignment's shift list with
 * one entry per week date, matched by formatted date.
 */
package com.lordazo.features.quararix.domain

import app.exec.AppScreens
import com.lordazo.features.quararix.data.QuaraRixRepository
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import app.ui.dialog.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.roster.options.RosterFormOptions

class ManagerGetStaffShiftsByRangeUseCaseImpl(

    private val quaraRixRepository: QuaraRixRepository

) : ManagerGetStaffShiftsByRangeUseCase {

    override suspend operator fun invoke(
        startingOn: String,
        page: Int,
        numRecordsPerPage: Int,
        startDate: String,
        endDate: String,
        searchString: String?
    ): List<ManagerStaffShiftByRange.Assignment> {

        // startDate must be in dd/MM/yyyy form, because it is parsed with that pattern before the
        // week's dates are computed.
        val dates = AppScreens.weekDatesAround(
            customRestDay = 1,
            startDay = startingOn,
            startingOn = DateTimeUtils.parseLocalDate(
                date = startDate,
                pattern = "dd/MM/yyyy"
            )
        )

        // The repository receives the raw date strings; the week computed above only shapes the
        // returned grid.
        val managerStaffShiftByRange =
            quaraRixRepository.getStaffShiftsByRange(
                page = page,
                numRecordsPerPage = numRecordsPerPage,
                startDate = startDate,
                endDate = endDate,
                searchString = searchString
            )

        val data = managerStaffShiftByRange.assignmentList

        // The date matching below is pure computation, so it runs on Dispatchers.Default.
        return withContext(Dispatchers.Default) {

            val weekDatesFormatted = dates.map {

                DateTimeUtils.formatDateOrToday(
                    pattern = "dd/MM/yyyy",
                    flags = 4,
                    date = it
                )
            }

            // One slot per week date: the shift on that date, or null
            data.map { assignment: ManagerStaffShiftByRange.Assignment ->

                val confirmedShifts = weekDatesFormatted.map { date ->

                    assignment.confirmedShifts.firstOrNull { shift ->

                        DateTimeUtils.formatIsoDateTimeOrDefault(
                            shift?.date.orEmpty(),
                            "dd/MM/yyyy",
                            RosterFormOptions.singaporeZone,
                            4
                        ) == date
                    }
                }

                // This changes the assignment objects returned by the repository in place. Shifts
                // outside the computed week are dropped, and if two shifts fall on the same date,
                // only the first is kept.
                assignment.confirmedShifts = confirmedShifts
                assignment

            }
        }
    }
}
