/*
 * Holds one login result as the server sends it and turns it into the domain Login. For each of
 * three roles it carries a token, a profile and a refresh-token state, plus tenant info and an
 * app-access flag. Every field may be absent in the JSON, so toLogin is the place where nulls get
 * replaced by defaults.
 */
package com.lordazo.features.auth.data.remote.model

import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.candidatecore.data.remote.model.CandidateProfileResponse
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.staffprofile.data.remote.model.StaffProfileResponse
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @param:Json(name = "associateAuthToken") val associateToken: String?,
    @param:Json(name = "associateData") val associateData: StaffProfileResponse?,
    @param:Json(name = "associateRefreshTokenState") val associateRefreshTokenState: String?,
    @param:Json(name = "clientManagerAuthToken") val managerToken: String?,
    @param:Json(name = "clientManagerData") val managerData: ManagerProfileResponse?,
    @param:Json(name = "clientManagerRefreshTokenState") val managerRefreshTokenState: String?,
    @param:Json(name = "candidateAuthToken") val candidateToken: String?,
    @param:Json(name = "candidateData") val candidateData: CandidateProfileResponse?,
    @param:Json(name = "candidateRefreshTokenState") val candidateRefreshTokenState: String?,
    @param:Json(name = "tenantInfo") val tenant: TenantResponse?,
    @param:Json(name = "mobileAppAccess") val mobileAppAccess: Boolean?,
) {
    /**
     * Null strings become empty strings and missing profiles become default-constructed ones, so
     * the resulting Login holds no null. A missing tenant leaves both tenantUrl and tenantName
     * empty. mobileAppAccess turns out false only when the server sent false, so a null flag or
     * true both give true.
     */
    fun toLogin() = Login(
        associateToken = associateToken.orEmpty(),
        associateData = associateData?.toStaffProfile() ?: StaffProfile(),
        associateRefreshTokenState = associateRefreshTokenState.orEmpty(),
        managerToken = managerToken.orEmpty(),
        managerData = managerData?.toManagerProfile() ?: ManagerProfile(),
        managerRefreshTokenState = managerRefreshTokenState.orEmpty(),
        candidateToken = candidateToken.orEmpty(),
        candidateData = candidateData?.toCandidateProfile() ?: CandidateProfile(),
        candidateRefreshTokenState = candidateRefreshTokenState.orEmpty(),
        tenantUrl = tenant?.url.orEmpty(),
        tenantName = tenant?.name.orEmpty(),
        mobileAppAccess = mobileAppAccess != false,
    )
}
