/*
 * Contract, called like a suspending function, that turns an off-in-lieu balance request into a
 * TimesheetOffInLieuBalance.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalance
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalanceRequest

interface StaffGetTimesheetOffInLieuBalanceUseCase {
    suspend operator fun invoke(body: TimesheetOffInLieuBalanceRequest): TimesheetOffInLieuBalance
}
