/*
 * Contract for fetching announcements by a single announcement id.
 */
package com.lordazo.features.staffhome.domain

import com.lordazo.features.staffhome.domain.model.Announcement

interface StaffGetAnnouncementUseCase {
    suspend operator fun invoke(announcementId: String): List<Announcement>
}
