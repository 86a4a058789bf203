/*
 * Holds an optional id, extension, content string, MIME type, name and compulsory flag; each is
 * nullable and null by default, and the class is marked for Moshi adapter generation.
 */
package com.lordazo.features.core.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentRequest(
    var _id: String? = null,
    var extension: String? = null,
    var file: String? = null,
    var mime: String? = null,
    var name: String? = null,
    var isCompulsory: Boolean? = null
)
