/*
 * Mutable request body whose single state defaults to null, with a Moshi-generated adapter.
 */
package com.lordazo.features.auth.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    var refreshTokenState: String? = null)
