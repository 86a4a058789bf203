/*
 * Holds one peer record decoded from JSON, with every field nullable because any key may be
 * absent, and turns it into the domain Peer.
 */
package com.lordazo.features.managercore.data.remote.model

import com.lordazo.features.managercore.domain.model.Peer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PeerResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "parent") val parent: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "assignmentName") val assignmentName: String?,
    @Json(name = "period") val period: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String?
) {
    /**
     * A missing id becomes a fresh random UUID, so two calls on the same response without an id
     * give Peers with different ids. Every other missing field becomes an empty string.
     */
    fun toPeer() = Peer(
        id = id ?: UUID.randomUUID().toString(),
        parent = parent ?: "",
        name = name ?: "",
        assignmentName = assignmentName ?: "",
        period = period ?: "",
        type = type ?: "",
        profilePicUrl = profilePicUrl ?: ""
    )
}
