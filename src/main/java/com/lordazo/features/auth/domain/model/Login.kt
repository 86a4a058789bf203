/*
 * Bundles one sign-in result: a token, profile and refresh-token state for each of three roles,
 * plus tenant details and an app-access flag.
 */
package com.lordazo.features.auth.domain.model

import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.staffprofile.domain.model.StaffProfile

/**
 * No field has a default, so all three role profiles must be supplied.
 */
data class Login(
    val associateToken: String,
    val associateData: StaffProfile,
    val associateRefreshTokenState: String,
    val managerToken: String,
    val managerData: ManagerProfile,
    val managerRefreshTokenState: String,
    val candidateToken: String,
    val candidateData: CandidateProfile,
    val candidateRefreshTokenState: String,
    val tenantUrl: String,
    val tenantName: String,
    val mobileAppAccess: Boolean,
)
