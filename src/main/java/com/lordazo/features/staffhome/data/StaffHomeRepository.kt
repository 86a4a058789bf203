/*
 * Contract for fetching reminders and announcements and for updating one announcement. Every call
 * suspends, and getAnnouncement returns a list even for one id.
 */
package com.lordazo.features.staffhome.data

import com.lordazo.features.staffhome.domain.model.Announcement
import com.lordazo.features.staffhome.domain.model.AnnouncementRequest
import com.lordazo.features.staffhome.domain.model.Reminder

interface StaffHomeRepository {
    suspend fun getReminders(): List<Reminder>
    suspend fun getAnnouncements(clientIds: String): List<Announcement>
    suspend fun getAnnouncement(announcementId: String): List<Announcement>
    suspend fun updateAnnouncement(body: AnnouncementRequest): Announcement
}
