/*
 * Contract for fetching one page of staff assignments with their shifts between two dates,
 * optionally narrowed by a search string.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange

interface ManagerGetStaffShiftsByRangeUseCase {

    suspend operator fun invoke(
        startingOn: String,
        page: Int,
        numRecordsPerPage: Int,
        startDate: String,
        endDate: String,
        searchString: String?
    ): List<ManagerStaffShiftByRange.Assignment>
}
