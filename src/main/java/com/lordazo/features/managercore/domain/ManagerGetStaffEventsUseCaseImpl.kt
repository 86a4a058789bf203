/*
 * Merges staff birthdays and work anniversaries into one list, sorted by dateWithCurrentYear and
 * then by lowercase name to break ties.
 */
package com.lordazo.features.managercore.domain

import com.lordazo.features.managercore.data.remote.ManagerCoreRepository
import com.lordazo.features.managercore.domain.model.StaffEvent

class ManagerGetStaffEventsUseCaseImpl(
    private val managerCoreRepository: ManagerCoreRepository
) : ManagerGetStaffEventsUseCase{
    override suspend fun invoke(): List<StaffEvent> {
        // Birthdays are fetched before anniversaries, one call after the other. If either call
        // throws, no list is returned.
        return (managerCoreRepository.getStaffBirthdays()+managerCoreRepository.getStaffWorkAnniversaries()).sortedWith(
            compareBy<StaffEvent> { it.dateWithCurrentYear }.thenBy { it.name.lowercase() }
        )
    }
}
