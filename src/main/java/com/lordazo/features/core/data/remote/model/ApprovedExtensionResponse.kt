/*
 * Holds approved-extension fields read from JSON, any of which may be missing, and converts them
 * to the domain ApprovedExtension.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ApprovedExtension
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApprovedExtensionResponse(
    @param:Json(name = "type")
    val type: String?,

    @param:Json(name = "limitStart")
    val limitStart: Int?,

    @param:Json(name = "limitEnd")
    val limitEnd: Int?
) {
    /**
     * Example: a payload with only type gives limitStart 0 and limitEnd 1, and a null type becomes
     * empty.
     */
    fun toApprovedExtension() = ApprovedExtension(
        type = type.orEmpty(),
        limitStart = limitStart ?: 0,
        limitEnd = limitEnd ?: 1
    )
}
