/*
 * Immutable pair of a token string and its state string.
 */
package com.lordazo.features.auth.domain.model

data class RefreshToken(
    val refreshToken: String,
    val refreshTokenState: String
)
