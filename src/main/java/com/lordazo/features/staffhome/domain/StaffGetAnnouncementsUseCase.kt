/*
 * Contract for fetching announcements for the given clientIds string.
 */
package com.lordazo.features.staffhome.domain

import com.lordazo.features.staffhome.domain.model.Announcement

interface StaffGetAnnouncementsUseCase {
    suspend operator fun invoke(clientIds: String): List<Announcement>
}
