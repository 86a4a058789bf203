/*
 * Carries two ids and the old and new passwords for a password change. Every field may be null.
 */
package com.lordazo.features.settings.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    var associateId: String? = null,
    var clientManagerId: String? = null,
    var oldPassword: String? = null,
    var newPassword: String? = null,
)
