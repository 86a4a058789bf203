/*
 * Forwards the balance request unchanged to the repository's getTimesheetOffInLieuBalance and
 * returns its result. No validation, caching or mapping happens here, so any error the repository
 * raises reaches the caller.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalance
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalanceRequest

class StaffGetTimesheetOffInLieuBalanceUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffGetTimesheetOffInLieuBalanceUseCase {

    override suspend operator fun invoke(body: TimesheetOffInLieuBalanceRequest): TimesheetOffInLieuBalance {
        return staffTimesheetRepository.getTimesheetOffInLieuBalance(body)
    }

}
