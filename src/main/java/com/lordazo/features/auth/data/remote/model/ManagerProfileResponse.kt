/*
 * Carries the client manager profile from the login response's clientManagerData object and maps
 * it to the domain ManagerProfile.
 */
package com.lordazo.features.auth.data.remote.model

import com.lordazo.features.auth.domain.model.ManagerProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Remote model for [ManagerProfile], read from the "clientManagerData" field of the login response.
 */
@JsonClass(generateAdapter = true)
data class ManagerProfileResponse(
  @param:Json(name = "_id") val id: String?,
  @param:Json(name = "clientManagerName") val name: String?,
  @param:Json(name = "isFirstLogin") val isFirstLogin: Boolean?,
  @param:Json(name = "email") val email: String?,
  @param:Json(name = "baseUrl") val baseUrl: String?,
  @param:Json(name = "profilePicUrl") val profilePicture: String?,
  @param:Json(name = "modulesActive") val modulesActive: List<String>?,
  @param:Json(name = "replaceOnMobile") val replaceOnMobile: Boolean?,
  @param:Json(name = "clientLogoUrl") val clientLogo: String?,
  @param:Json(name = "clientId") val clientId: String?,
  @param:Json(name = "rbacTypes") val rbacTypes: List<String>?,
) {
  fun toManagerProfile(): ManagerProfile = ManagerProfile(
        id = id.orEmpty(),
        name = name.orEmpty(),
        isFirstLogin = isFirstLogin ?: false,
        email = email.orEmpty(),
        profilePicture = profilePicture.orEmpty(),
        baseUrl = baseUrl.orEmpty(),
        modulesActive = modulesActive.orEmpty(),
        replaceOnMobile = replaceOnMobile ?: false,
        clientLogo = clientLogo.orEmpty(),
        clientId = clientId.orEmpty(),
        rbacTypes = rbacTypes.orEmpty(),
      )
}
