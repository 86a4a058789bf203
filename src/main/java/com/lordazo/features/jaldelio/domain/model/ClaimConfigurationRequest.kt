/*
 * Mutable request naming a client, claim type and subtype, all optional and null by default,
 * serialized by Moshi through a generated adapter.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimConfigurationRequest(
        var clientId: String? = null,
        var claimType: String? = null,
        var claimSubtype: String? = null
)
