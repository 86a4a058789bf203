/*
 * Passes the clientIds string unchanged to the repository's getAnnouncements; no splitting or
 * parsing of the string happens here.
 */
package com.lordazo.features.staffhome.domain

import com.lordazo.features.staffhome.data.StaffHomeRepository
import com.lordazo.features.staffhome.domain.model.Announcement

class StaffGetAnnouncementsUseCaseImpl(
    private val staffHomeRepository: StaffHomeRepository
): StaffGetAnnouncementsUseCase {
    override suspend fun invoke(clientIds: String): List<Announcement> {
        return staffHomeRepository.getAnnouncements(clientIds)
    }
}
