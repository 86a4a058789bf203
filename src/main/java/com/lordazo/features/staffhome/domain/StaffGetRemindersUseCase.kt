/*
 * Contract for fetching reminders; it takes no arguments.
 */
package com.lordazo.features.staffhome.domain

import com.lordazo.features.staffhome.domain.model.Reminder

interface StaffGetRemindersUseCase {
    suspend operator fun invoke(): List<Reminder>
}
