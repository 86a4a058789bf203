/*
 * Contract that takes no input and returns ClockInOut button configurations.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.core.domain.model.ClockInOut

interface StaffGetClockInOutButtonConfigUseCase {
    suspend operator fun invoke(): List<ClockInOut>
}
