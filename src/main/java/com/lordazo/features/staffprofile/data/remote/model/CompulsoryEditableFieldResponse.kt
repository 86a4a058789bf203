/*
 * Holds the rule for one staff-profile field as received, with every part nullable, and maps it to
 * the domain type.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompulsoryEditableFieldResponse(
    @param:Json(name = "field")
    val field: String?,
    @param:Json(name = "makeCompulsory")
    val makeCompulsory: Boolean?,
    @param:Json(name = "makeEditable")
    val makeEditable: Boolean?,
    @param:Json(name = "makeEditableDuringOnboarding")
    val makeEditableDuringOnboarding: Boolean?,
) {
    /**
     * Missing values become defaults, e.g. {"field":"email","makeEditable":true} gives field
     * "email", makeEditable true and the other two flags false.
     */
    fun toCompulsoryEditableField() =
        StaffProfile.CompulsoryEditableField(
            field = field ?: "",
            makeCompulsory = makeCompulsory ?: false,
            makeEditable = makeEditable ?: false,
            makeEditableDuringOnboarding = makeEditableDuringOnboarding ?: false,
        )
}
