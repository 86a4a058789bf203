/*
 * Contract for sending an AnnouncementRequest and receiving the resulting Announcement.
 */
package com.lordazo.features.staffhome.domain

import com.lordazo.features.staffhome.domain.model.Announcement
import com.lordazo.features.staffhome.domain.model.AnnouncementRequest

interface StaffUpdateAnnouncementUseCase {
    suspend operator fun invoke(body: AnnouncementRequest): Announcement
}
