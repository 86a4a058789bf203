package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

/**
 * Returns one page of timesheets grouped by associate.
 */
interface ManagerGetStaffTimesheetsByStaffUseCase {

    suspend operator fun invoke(queryType: String, queryString: String, page: Int, sortOrder: String): List<TimesheetByAssociate>
}
