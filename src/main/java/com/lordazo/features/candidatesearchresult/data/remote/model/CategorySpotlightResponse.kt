/*
 * Holds the decoded spotlight response, with JSON key "_id" read into id and both fields nullable.
 */
package com.lordazo.features.candidatesearchresult.data.remote.model

import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlight
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CategorySpotlightResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "jobTitle")
    val jobTitle: String?,
) {
    /**
     * A null id becomes a fresh random UUID, so a null-id response gets a new id on each call; a
     * null jobTitle becomes an empty string.
     */
    fun toCategorySpotlight(): CategorySpotlight {
        return CategorySpotlight(
            id ?: UUID.randomUUID().toString(),
            jobTitle.orEmpty(),
        )
    }
}
