/*
 * Holds one shift pattern as it arrives from the API, together with its nested days, and turns it
 * into the domain ShiftPattern by replacing every null with a default.
 */
package com.lordazo.features.quararix.data.remote.model

import com.lordazo.features.quararix.domain.model.ShiftPattern
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftPatternResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "shiftNotes")
    val  shiftNotes: String?,
    @Json(name = "clientId")
    val clientId: String?,
    @Json(name = "clientName")
    val clientName: String?,
    @Json(name = "roleName")
    val roleName: String?,
    @Json(name = "jobSiteName")
    val jobSiteName: String?,
    @Json(name = "shiftDays")
    val shiftDays: List<ShiftDayResponse>?
) {
    @JsonClass(generateAdapter = true)
    data class ShiftDayResponse(
        @Json(name = "_id")
        val id: String?,
        @Json(name = "day")
        val day: String?,
        @Json(name = "openings")
        val openings: Int?
    ) {
        /**
         * A missing day becomes "" and missing openings become 0. A missing id gets a fresh random
         * UUID, so two conversions of the same day with no id yield different ids.
         */
        fun toShiftDay(): ShiftPattern.ShiftDay {
            return ShiftPattern.ShiftDay(
                id = id ?: UUID.randomUUID().toString(),
                day = day ?: "",
                openings = openings ?: 0
            )
        }
    }

    /**
     * Strings default to "" and a null shiftDays defaults to an empty list; for example
     * {"name":null,"shiftDays":null} gives name "", shiftDays [] and a new random id on each call.
     */
    fun toShiftPattern(): ShiftPattern {
        return ShiftPattern(
            id = id ?: UUID.randomUUID().toString(),
            name = name ?: "",
            shiftNotes = shiftNotes ?: "",
            clientId = clientId ?: "",
            clientName = clientName ?: "",
            roleName = roleName ?: "",
            jobSiteName = jobSiteName ?: "",
            shiftDays = shiftDays?.map { it.toShiftDay() } ?: emptyList()
        )
    }
}
