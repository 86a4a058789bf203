package com.lordazo.features.staffprofile.data.remote.model

import app.leave.ui.ViewHelpers
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientAttachmentResponse(
    @Json(name = "attachmentId") val attachmentId: String?,
    @Json(name = "read") var read: Boolean?,
    @Json(name = "clientId") var clientId: String?
) {
    /**
     * A null read flag becomes false. A null id is replaced by a fresh random UUID
     * (ViewHelpers.generateUuid) instead of being passed on as null.
     */
    fun toClientAttachment() = StaffProfile.ClientAttachment(
        attachmentId = attachmentId ?: ViewHelpers.generateUuid("toString(...)"),
        read = read ?: false,
        clientId = clientId ?: ViewHelpers.generateUuid("toString(...)")
    )
}
