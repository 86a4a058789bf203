/*
 * Holds a bank from the API, including its nested list of locations, and builds the domain Bank
 * from it.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.Bank
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "location") val location: List<BankLocationResponse>?,
) {
    /**
     * A missing id becomes a random UUID, and a missing location list becomes empty; each element
     * is converted through toBankLocation.
     */
    fun toBank(): Bank = Bank(
        id = id ?: UUID.randomUUID().toString(),
        name = name ?: "",
        location = location?.map { it.toBankLocation() } ?: emptyList(),
    )
}
