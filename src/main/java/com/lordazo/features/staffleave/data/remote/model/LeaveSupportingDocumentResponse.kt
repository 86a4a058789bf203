/*
 * Holds one supporting-document entry as parsed from JSON, with both fields nullable, and converts
 * it to the domain model, turning a missing flag into false and a missing name into an empty
 * string.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.lordazo.features.staffleave.domain.model.LeaveSupportingDocument
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveSupportingDocumentResponse(
    @Json(name = "isRequired")
    val isRequired: Boolean?,
    @Json(name = "docName")
    val docName: String?
) {
    fun toLeaveSupportingDocument() = LeaveSupportingDocument(
        isRequired = isRequired ?: false,
        docName = docName ?: ""
    )
}
