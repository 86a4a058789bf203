package com.lordazo.features.staffprofile.data

import com.lordazo.features.staffprofile.data.remote.StaffProfileApi
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.ClientAttachmentRequest

/**
 * Each method passes the Deferred from webService to await() and maps that result into domain types.
 * Country names pass through unmapped.
 */
class StaffProfileRepositoryImpl(
    private val webService: StaffProfileApi
) : StaffProfileRepository {

    override suspend fun getStaffProfile(
        associateId: String?,
    ) = webService.getStaffProfile(
        associateId = associateId,
    )
        .await().toStaffProfile()

    override suspend fun getClientCountries() = webService.getClientCountries().await()

    override suspend fun updateStaffProfile(
        body: AssociateRequest
    ) = webService.putStaffProfile(body).await().toStaffProfile()

    /**
     * The attachments keep the server's list order, because map preserves it.
     */
    override suspend fun updateClientAttachments(
        body: ClientAttachmentRequest
    ) = webService.putClientAttachments(body).await().map { it.toClientAttachment() }
}
