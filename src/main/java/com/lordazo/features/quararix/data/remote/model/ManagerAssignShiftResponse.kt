/*
 * Carries the result of assigning shifts as two nullable lists, the shifts that were assigned and
 * the per-shift errors. `toManagerAssignShift` converts both into domain types and turns a missing
 * list into an empty one.
 */
package com.lordazo.features.quararix.data.remote.model

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.lordazo.features.quararix.domain.model.ManagerAssignShift
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagerAssignShiftResponse(
    @Json(name = "assignedShifts") val assignedShifts: List<ShiftResponse>?,
    @Json(name = "errors") val errors: List<ShiftErrorResponse>?,
) {
    fun toManagerAssignShift(): ManagerAssignShift =
        ManagerAssignShift(
            assignedShifts = assignedShifts?.map { it.toShift() } ?: emptyList(),
            errors = errors?.map { it.toShiftError() } ?: emptyList(),
        )

    /**
     * A nested type, so Moshi uses a generated adapter class whose name joins the outer and inner
     * class names with `_`.
     */
    @JsonClass(generateAdapter = true)
    data class ShiftErrorResponse(
        @Json(name = "error") val error: String?,
    ) {
        fun toShiftError(): ManagerAssignShift.ShiftError =
            ManagerAssignShift.ShiftError(error = error.orEmpty())
    }
}
