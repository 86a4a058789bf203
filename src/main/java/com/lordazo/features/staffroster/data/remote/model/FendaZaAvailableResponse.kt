/*
 * Holds the swap-availability payload as Moshi reads it, with every field nullable, and converts
 * it to the FendaZaAvailable domain model by replacing each missing value with an empty string or
 * empty list.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so an absent or null key decodes to null instead of failing the
 * read.
 */
@JsonClass(generateAdapter = true)
data class FendaZaAvailableResponse(
    @Json(name = "confirmedShiftId")
    val confirmedShiftId: String?,
    @Json(name = "roleName")
    val roleName: String?,
    @Json(name = "dateTimeAvailableForSwap")
    val dateTimeAvailableForSwap: String?,
    @Json(name = "reasonForSwappingShift")
    val reasonForSwappingShift: String?,
    @Json(name = "potentialSwaps")
    val potentialSwaps: List<ShiftResponse>?,
    @Json(name = "openShifts")
    val openShifts: List<OpenShiftResponse>?
) {
    /**
     * Each list element goes through its own toShift or toOpenShift in the same order, so a null
     * potentialSwaps gives an empty list and a two-item list gives two converted shifts.
     */
    fun toFendaZaAvailable(): FendaZaAvailable {
        return FendaZaAvailable(
            confirmedShiftId = confirmedShiftId.orEmpty(),
            roleName = roleName.orEmpty(),
            dateTimeAvailableForSwap = dateTimeAvailableForSwap.orEmpty(),
            reasonForSwappingShift = reasonForSwappingShift.orEmpty(),
            potentialSwaps = potentialSwaps?.map { it.toShift() }.orEmpty(),
            openShifts = openShifts?.map { it.toOpenShift() }.orEmpty()
        )
    }
}
