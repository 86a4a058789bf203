/*
 * Declares the manager's rating step: a RateTimesheetRequest goes in, the updated Timesheet comes
 * back.
 */
package com.lordazo.features.pelvivan.domain

import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.RateTimesheetRequest

/**
 * Rates a timesheet.
 */
interface ManagerRateTimesheetUseCase {

    suspend operator fun invoke(body: RateTimesheetRequest): Timesheet
}
