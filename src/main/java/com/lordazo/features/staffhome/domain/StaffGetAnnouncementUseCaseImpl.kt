/*
 * Hands the id unchanged to the repository's getAnnouncement and returns its list, with no
 * filtering or caching here.
 */
package com.lordazo.features.staffhome.domain

import com.lordazo.features.staffhome.data.StaffHomeRepository
import com.lordazo.features.staffhome.domain.model.Announcement

class StaffGetAnnouncementUseCaseImpl(
    private val staffHomeRepository: StaffHomeRepository
) : StaffGetAnnouncementUseCase {
    override suspend fun invoke(announcementId: String): List<Announcement> {
        return staffHomeRepository.getAnnouncement(announcementId)
    }
}
