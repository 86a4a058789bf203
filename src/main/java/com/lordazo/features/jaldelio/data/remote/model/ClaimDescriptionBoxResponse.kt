/*
 * Holds one description box exactly as read from JSON, with every field nullable. It turns that
 * box into the domain Description by filling in defaults: booleans become false, a missing list
 * becomes empty, and a null or empty type becomes an empty string.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.staffcore.domain.model.Description
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimDescriptionBoxResponse (
    @Json(name = "isRequired") val isRequired:Boolean?,
    @Json(name = "description") val description:String?,
    @Json(name = "isShowDependentName") val isShowDependentName:Boolean?,
    @Json(name = "type") val type:String?,
    @Json(name = "radioDetail") val radioDetail: List<String>?
){
    /**
     * A null or empty description is replaced by the literal "Description", so a description of ""
     * comes out as "Description".
     */
    fun toClaimDescriptionBox():Description{
        return Description(
            isRequired = isRequired ?: false,
            description = if (description.isNullOrEmpty()) "Description" else description,
            isShowDependentName = isShowDependentName ?: false,
            type = if (type.isNullOrEmpty()) "" else type,
            radioDetail = radioDetail ?: listOf()
        )
    }
}
