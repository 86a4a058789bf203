/*
 * Maps a client JSON object to a domain Client, turning each missing field into a fixed default so
 * the Client gets non-null values throughout.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.Client
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/** DATA MODEL FOR CLIENT FROM API */
@JsonClass(generateAdapter = true)
data class ClientResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "clientName") val clientName: String?,
    @Json(name = "legalDisclaimer") val legalDisclaimer: LegalDisclaimerResponse?,
    @Json(name = "attachments") val attachments: List<AttachmentResponse>?,
    @Json(name = "weekStarting") val weekStarting: String?
) {
    /**
     * Converts API response to domain Client model with safe null handling
     */
    fun toClient(): Client {
        // A missing id becomes a fresh random UUID, so converting the same id-less response twice
        // gives two different ids; a missing weekStarting defaults to Monday.
        return Client(
            id = id ?: UUID.randomUUID().toString(),
            clientName = clientName ?: "",
            legalDisclaimer = legalDisclaimer?.toLegalDisclaimer() ?: Client.LegalDisclaimer("", ""),
            attachments = attachments?.map { it.toAttachment() } ?: emptyList(),
            weekStarting = weekStarting ?: "Monday"
        )
    }

    @JsonClass(generateAdapter = true)
    data class LegalDisclaimerResponse(
        val disclaimer: String?,
        val type: String?
    ) {
        /**
         * A null disclaimer or type becomes an empty string.
         */
        fun toLegalDisclaimer(): Client.LegalDisclaimer {
            return Client.LegalDisclaimer(
                disclaimer = disclaimer ?: "",
                type = type ?: ""
            )
        }
    }
}
