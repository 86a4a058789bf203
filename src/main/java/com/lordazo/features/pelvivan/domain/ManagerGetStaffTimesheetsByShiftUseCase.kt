package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

/**
 * Returns one page of timesheets grouped by shift.
 */
interface ManagerGetStaffTimesheetsByShiftUseCase {

    suspend operator fun invoke(queryType: String, queryString: String, page: Int, sortOrder: String): List<TimesheetByShift>
}
