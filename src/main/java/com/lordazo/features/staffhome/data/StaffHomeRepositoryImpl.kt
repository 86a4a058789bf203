/*
 * Implements the repository by awaiting each StaffHomeApi call and mapping its response objects to
 * domain models with toReminder and toAnnouncement.
 */
package com.lordazo.features.staffhome.data

import com.lordazo.features.staffhome.data.remote.StaffHomeApi
import com.lordazo.features.staffhome.domain.model.Announcement
import com.lordazo.features.staffhome.domain.model.AnnouncementRequest
import com.lordazo.features.staffhome.domain.model.Reminder

class StaffHomeRepositoryImpl(
    private val webService: StaffHomeApi
) : StaffHomeRepository {

    override suspend fun getReminders(): List<Reminder> {
        // Nothing here catches errors, so anything thrown by await propagates to the caller.
        return webService.getReminders().await().map { it.toReminder() }
    }

    override suspend fun getAnnouncements(clientIds: String): List<Announcement> {
        return webService.getAnnouncements(clientIds).await().map { it.toAnnouncement() }
    }

    override suspend fun getAnnouncement(announcementId: String): List<Announcement> {
        return webService.getAnnouncement(announcementId).await().map { it.toAnnouncement() }
    }

    override suspend fun updateAnnouncement(body: AnnouncementRequest): Announcement {
        // A single response object is mapped here, unlike the gets above, which return lists.
        return webService.updateAnnouncement(body).await().toAnnouncement()
    }
}
