/*
 * Moshi model for one client entry in the client list; toClient maps it to the domain
 * ClientTemplateList.
 */
package com.lordazo.features.teltalor.data.remote.model

import java.util.UUID

import com.lordazo.features.teltalor.domain.model.ClientTemplateList

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientTemplateListResponse(
    @Json(name = "clientId") val id: String?,
    @Json(name = "clientName") val name: String?
) {
    /**
     * A missing id gets a fresh random UUID, so two calls on the same response with a null id give
     * different ids.
     */
    fun toClient() = ClientTemplateList(
        id = this.id ?: UUID.randomUUID().toString(),
        name = this.name ?: ""
    )
}
