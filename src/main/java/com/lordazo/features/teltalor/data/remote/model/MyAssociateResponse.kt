/*
 * Moshi model for one associate with nested assignment records, as returned by the associate list
 * endpoint. toMyAssociate converts it to the domain MyAssociate.
 */
package com.lordazo.features.teltalor.data.remote.model

import com.lordazo.features.teltalor.domain.model.MyAssociate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAssociateResponse(
    @Json(name = "email") val email: String?,
    @Json(name = "assignments") val assignments: List<AssignmentResponse>?,
    @Json(name = "associateName") val associateName: String?,
    @Json(name = "associateId") val associateId: String?,
    @Json(name = "profilePicUrl") val profilePicture: String?,
    @Json(name = "birthday") val birthday: String?
) {
    /**
     * Each nested assignment goes through AssignmentResponse.toAssignment. A null list becomes
     * empty, and every missing string becomes "".
     */
    fun toMyAssociate() = MyAssociate(
        email = email ?: "",

        assignments = assignments?.map { it.toAssignment() } ?: emptyList(),

        associateName = associateName ?: "",
        associateId = associateId ?: "",

        profilePicture = profilePicture ?: "",

        birthday = birthday ?: "",
    )
}
