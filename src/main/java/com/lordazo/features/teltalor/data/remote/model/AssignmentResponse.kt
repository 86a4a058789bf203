/*
 * Moshi model for one assignment as the server sends it, with every field nullable. toAssignment
 * turns it into the domain Assignment and replaces each missing value with an empty or zero
 * default.
 */
package com.lordazo.features.teltalor.data.remote.model

import com.lordazo.features.teltalor.domain.model.Assignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys differ from property names in two places: "clientName" fills client and "jobOrderName"
 * fills role.
 */
@JsonClass(generateAdapter = true)
data class AssignmentResponse(
    @Json(name = "clientName")        val client: String?,
    @Json(name = "approvingManagers") val approvingManagers: List<String>?,
    @Json(name = "contractDate")      val contractDate: String?,
    @Json(name = "jobOrderName")      val role: String?,
    @Json(name = "totalRatings")      val totalRatings: Int?,
    @Json(name = "averageRating")     val averageRating: Double?,
    @Json(name = "workAnniversary")   val workAnniversary: String?
) {
    /**
     * A null averageRating becomes 0.0 and a null totalRatings becomes 0, so a missing rating
     * looks the same as a real zero downstream.
     */
    fun toAssignment() = Assignment(
        client           = client           ?: "",
        approvingManagers = approvingManagers ?: emptyList(),
        contractDate     = contractDate     ?: "",
        role             = role             ?: "",
        totalRatings     = totalRatings     ?: 0,
        averageRating    = averageRating    ?: 0.0,
        workAnniversary  = workAnniversary  ?: ""
    )
}
