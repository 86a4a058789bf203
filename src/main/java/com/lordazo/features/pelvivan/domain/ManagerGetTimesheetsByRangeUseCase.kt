package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.domain.model.TimesheetViewAll

/**
 * Returns the timesheets of a date range, for the given manager query type.
 */
interface ManagerGetTimesheetsByRangeUseCase {

    suspend operator fun invoke(queryType: String, queryString: String): List<TimesheetViewAll>
}
