/*
 * Holds one attachment as the API sends it, with every field nullable, and converts it into the
 * domain Attachment with defaults filled in.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.Attachment
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Attachment from API.
 */
@JsonClass(generateAdapter = true)
data class AttachmentResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "attachmentName") val name: String?,
    @Json(name = "attachmentUrl") var url: String?,
    @Json(name = "fromAdmin") val fromAdmin: Boolean?,
    @Json(name = "isCompulsory") val isCompulsory: Boolean?,
) {
    /**
     * A missing id gets a fresh random UUID, so converting the same id-less response twice yields
     * two different ids; missing text becomes empty and missing flags become false.
     */
    fun toAttachment(): Attachment = Attachment(
        id = id ?: UUID.randomUUID().toString(),
        name = name ?: "",
        url = url ?: "",
        isCompulsory = isCompulsory ?: false,
        fromAdmin = fromAdmin ?: false,
    )
}
