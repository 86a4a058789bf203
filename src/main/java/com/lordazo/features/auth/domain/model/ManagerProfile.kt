/*
 * Describes a manager profile; every field has a default, so Moshi's generated adapter fills keys
 * absent from the JSON.
 */
package com.lordazo.features.auth.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagerProfile(
    val id: String = "",
    val name: String = "",
    val isFirstLogin: Boolean = false,
    val email: String = "",
    var profilePicture: String = "",
    var baseUrl: String = "",
    val modulesActive: List<String> = emptyList(),
    val replaceOnMobile: Boolean = false,
    val clientLogo: String = "",
    var clientId: String = "",
    val rbacTypes: List<String> = emptyList()
)
