package com.lordazo.features.candidatehome.data.remote.model

import moshi.Json
import moshi.JsonClass

/**
 * "list" may be absent or null; the repository maps both to an empty list.
 */
@JsonClass(generateAdapter = true)
data class CarouselListResponse(
    @Json(name = "list")
    val list: List<CarouselResponse>?
)
