/*
 * Declares the suspend operations that callers use for authentication: update and maintenance
 * checks, the push token, password recovery, PIN validation, login, logout, token refresh,
 * contract signing and sign-up. Each one must be called from a coroutine.
 */
package com.lordazo.features.auth.domain

import com.lordazo.features.auth.domain.model.EmploymentContract
import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.auth.domain.model.Maintenance
import com.lordazo.features.auth.domain.model.PinCodeValidate
import com.lordazo.features.auth.domain.model.RefreshToken
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import com.lordazo.features.auth.domain.model.SignEmploymentContractRequest
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffprofile.domain.model.StaffProfile

interface AuthUseCase {
    /**
     * A null result is allowed, and callers must handle it.
     */
    suspend fun checkForAppUpdate(): Map<String, Any>?

    suspend fun getAssignments(selectField: String): List<Assignment>

    suspend fun getFcmToken(): String

    suspend fun getForgetPassword(email: String): String

    suspend fun getMaintenanceStatus(): Maintenance

    suspend fun getValidatePinCode(pinCode: String): PinCodeValidate

    /**
     * Login returns a list, so a single login may yield several Login entries. The body is an
     * untyped map.
     */
    suspend fun postLogin(
        body: Map<String, Any?>,
        usePassword: Boolean,
    ): List<Login>

    suspend fun postLogout()

    suspend fun postRefreshToken(body: RefreshTokenRequest): RefreshToken

    suspend fun postSignContract(body: SignEmploymentContractRequest): EmploymentContract

    suspend fun postSignUpCandidate(body: SignUpRequest): CandidateProfile

    /**
     * Staff sign-up takes a url separate from the body, unlike candidate sign-up.
     */
    suspend fun postSignUpStaff(
        url: String,
        body: SignUpRequest,
    ): StaffProfile
}
