/*
 * Returns the repository's getClockInOutButtonConfig list as it is, with no filtering or sorting.
 * Being suspend, it runs only inside a coroutine.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.core.domain.model.ClockInOut
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository

class StaffGetClockInOutButtonConfigUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffGetClockInOutButtonConfigUseCase {

    override suspend operator fun invoke(): List<ClockInOut> {
        return staffTimesheetRepository.getClockInOutButtonConfig()
    }

}
