/*
 * Holds the break time computation payload as read from JSON and turns it into the domain
 * BreakTimeComputation, replacing every missing value with a default. Each nested entry is
 * converted on its own by toDefaultFromEC.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.lordazo.features.staffcore.domain.model.BreakTimeComputation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakTimeComputationResponse(
    @Json(name = "action") val action: String?,
    @Json(name = "defaultFromEc") val defaultFromEc: List<DefaultFromECResponse>?,
) {
    @JsonClass(generateAdapter = true)
    data class DefaultFromECResponse(
        val breakTime: Int?,
        val workHours: Int?
    ) {
        fun toDefaultFromEC(): BreakTimeComputation.DefaultFromEC {
            // A missing breakTime or workHours becomes 0, so {"breakTime": 30} yields breakTime 30
            // and workHours 0.
            return BreakTimeComputation.DefaultFromEC(
                breakTime = breakTime ?: 0,
                workHours = workHours ?: 0
            )
        }
    }

    fun toBreakTimeComputation(): BreakTimeComputation {
        // A missing action becomes an empty string and a missing list becomes an empty mutable
        // list, so callers never get null; entries keep their order.
        return BreakTimeComputation(
            action = action ?: "",
            defaultFromEc = defaultFromEc?.map { it.toDefaultFromEC() }?.toMutableList() ?: mutableListOf()
        )
    }
}
