/*
 * Forwards the request body to the repository's updateAnnouncement and returns its Announcement;
 * repository exceptions reach the caller unchanged, since nothing here catches them.
 */
package com.lordazo.features.staffhome.domain

import com.lordazo.features.staffhome.data.StaffHomeRepository
import com.lordazo.features.staffhome.domain.model.Announcement
import com.lordazo.features.staffhome.domain.model.AnnouncementRequest

class StaffUpdateAnnouncementUseCaseImpl(
    private val staffHomeRepository: StaffHomeRepository
) : StaffUpdateAnnouncementUseCase {
    override suspend fun invoke(body: AnnouncementRequest): Announcement {
        return staffHomeRepository.updateAnnouncement(body)
    }
}
