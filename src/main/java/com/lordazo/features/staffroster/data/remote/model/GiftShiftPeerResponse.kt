/*
 * Holds one gift-shift peer decoded from JSON, every field nullable.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.lordazo.features.staffroster.domain.model.GiftShiftPeer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * toGiftShiftPeer turns a null name into an empty string. Because its fallback id is random,
 * converting the same response without an id twice yields two different ids.
 */
@JsonClass(generateAdapter = true)
data class GiftShiftPeerResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "associateName") val associateName: String?,
) {
    // A missing id is replaced with a random one.
    fun toGiftShiftPeer(): GiftShiftPeer =
        GiftShiftPeer(id = id ?: UUID.randomUUID().toString(), associateName = associateName ?: "")
}
