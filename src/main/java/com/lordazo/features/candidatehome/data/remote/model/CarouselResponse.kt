/*
 * Wire model for one carousel as the server sends it, with every field nullable, converted by
 * toCarousel into a domain Carousel whose fields are all non-null. Because the fallback id is
 * drawn on every call, converting the same id-less response twice yields two different ids.
 * Missing text fields become empty strings.
 */
package com.lordazo.features.candidatehome.data.remote.model

import com.lordazo.features.candidatehome.domain.model.Carousel
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "bannerPictureUrl")
    val bannerPictureUrl: String?,
    @Json(name = "carousellTitle")
    val carouselTitle: String?,
    @Json(name = "carousellDescription")
    val carouselDescription: String?,
    @Json(name = "jobPostingId")
    val jobPostingId: String?,
) {
    // Falls back to a random id when the server sends none
    fun toCarousel() = Carousel(
        id = id ?: UUID.randomUUID().toString(),
        bannerPictureUrl = bannerPictureUrl ?: "",
        carouselTitle = carouselTitle ?: "",
        carouselDescription = carouselDescription ?: "",
        jobPostingId = jobPostingId ?: ""
    )
}
