package com.lordazo.features.staffprofile.data.remote.model

import Aa.h_2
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
     * A null read flag becomes false. A null id is replaced by h_2.j("toString(...)") instead of
     * being passed on as null.
     */
    fun toClientAttachment() = StaffProfile.ClientAttachment(
        attachmentId = attachmentId ?: h_2.j("toString(...)"),
        read = read ?: false,
        clientId = clientId ?: h_2.j("toString(...)")
    )
}
