/*
 * Moshi model for the carousel list response; a missing or null list field leaves list null.
 */
package com.lordazo.features.candidatehome.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselListResponse(
    @Json(name = "list")
    val list: List<CarouselResponse>?
)
