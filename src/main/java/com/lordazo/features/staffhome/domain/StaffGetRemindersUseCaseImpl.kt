/*
 * Returns the repository's reminder list as is, adding no filtering, sorting or error handling.
 */
package com.lordazo.features.staffhome.domain

import com.lordazo.features.staffhome.data.StaffHomeRepository
import com.lordazo.features.staffhome.domain.model.Reminder

class StaffGetRemindersUseCaseImpl (
    private val staffHomeRepository: StaffHomeRepository
) : StaffGetRemindersUseCase {
    override suspend fun invoke(): List<Reminder> {
        return staffHomeRepository.getReminders()
    }
}
