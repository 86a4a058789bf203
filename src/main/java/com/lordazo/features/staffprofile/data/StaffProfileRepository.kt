/*
 * Declares the suspend operations for fetching and updating a staff profile, listing client
 * countries and replacing client attachments. Each operation returns domain types and must be
 * called from a coroutine.
 */
package com.lordazo.features.staffprofile.data

import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.ClientAttachmentRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

interface StaffProfileRepository {
    suspend fun getStaffProfile(
        associateId: String?,
    ): StaffProfile

    suspend fun getClientCountries(): List<String>

    suspend fun updateStaffProfile(
        body: AssociateRequest
    ): StaffProfile

    suspend fun updateClientAttachments(
        body: ClientAttachmentRequest
    ): List<StaffProfile.ClientAttachment>
}
