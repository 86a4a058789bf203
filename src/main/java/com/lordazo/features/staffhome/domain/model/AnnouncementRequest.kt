/*
 * Update request body whose fields are all mutable, nullable and null by default.
 */
package com.lordazo.features.staffhome.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementRequest(
    var announcementId: String ? = null,
    var status: String ? = null,
    var userAcknowledgement: Boolean ? = null
)
