package com.lordazo.features.staffprofile.data.remote.model

import Aa.h_2
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import ne.i_2
import ne.l_2

@l_2(generateAdapter = true)
data class ClientAttachmentResponse(
    @i_2(name = "attachmentId") val attachmentId: String?,
    @i_2(name = "read") var read: Boolean?,
    @i_2(name = "clientId") var clientId: String?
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
