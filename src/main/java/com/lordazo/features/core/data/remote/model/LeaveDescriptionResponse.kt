/*
 * Holds a leave description read from the JSON keys descriptionName and description. It maps that
 * description to the domain LeaveDescription, where each null field becomes an empty string.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.LeaveDescription
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveDescriptionResponse(
    @Json(name = "descriptionName") val label: String?,
    @Json(name = "description") val description: String?
) {
    fun toLeaveDescription(): LeaveDescription = LeaveDescription(
        label = label.orEmpty(),
        description = description.orEmpty()
    )
}
