/*
 * Holds the refresh token JSON with nullable fields and maps it to the domain RefreshToken.
 */
package com.lordazo.features.auth.data.remote.model

import com.lordazo.features.auth.domain.model.RefreshToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    @Json(name = "refreshToken") val refreshToken: String?,
    @Json(name = "refreshTokenState") val refreshTokenState: String?
) {
    /**
     * A missing token or state becomes "", so callers of RefreshToken never see null.
     */
    fun toRefreshToken() = RefreshToken(
        refreshToken = refreshToken ?: "",
        refreshTokenState = refreshTokenState ?: ""
    )
}
