/*
 * Request body carrying an optional profile picture and two first-time flags, each mutable and
 * defaulting to null.
 */
package com.lordazo.features.managercore.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagerRequest(
    var profilePic: AttachmentRequest? = null,
    var isFirstUpdate: Boolean? = null,
    var isFirstLogin: Boolean? = null
)
