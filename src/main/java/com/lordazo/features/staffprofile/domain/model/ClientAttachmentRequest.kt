/*
 * Pairs an optional, mutable client id and attachment id for Moshi JSON conversion.
 */
package com.lordazo.features.staffprofile.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientAttachmentRequest(
    var clientId: String? = null,
    var attachmentId: String? = null,
)
