/*
 * Holds a cost center read from JSON (_id, costCenterName) and turns it into the domain
 * CostCenter.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.lordazo.features.staffcore.domain.model.CostCenter
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CostCenterResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "costCenterName") val name: String?
) {
    fun toCostCenter(): CostCenter {
        // A missing id is replaced by a new random UUID, so each call on such a response gives a
        // different id; a missing name becomes an empty string.
        return CostCenter(
            id = id ?: UUID.randomUUID().toString(),
            name = name ?: ""
        )
    }
}
