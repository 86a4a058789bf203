/*
 * Maps the associates on one shift day, identified by `shiftDayId`, from the JSON key
 * `assignmentList` into domain `ManagerAssociates`.
 */
package com.lordazo.features.quararix.data.remote.model

import com.lordazo.features.quararix.domain.model.ManagerAssociates
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagerAssociatesResponse(
    @Json(name = "shiftDayId") val shiftDayId: String?,
    @Json(name = "assignmentList") val associates: List<AssociateResponse>?,
) {
    /**
     * A null list becomes empty, and every entry goes through `toAssociate`.
     */
    fun toManagerAssociates(): ManagerAssociates =
        ManagerAssociates(
            shiftDayId = shiftDayId.orEmpty(),
            associates = associates?.map { it.toAssociate() }.orEmpty(),
        )
}
