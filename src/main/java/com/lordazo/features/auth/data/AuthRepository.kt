package com.lordazo.features.auth.data

import com.lordazo.features.auth.data.remote.model.EmploymentContractResponse
import com.lordazo.features.auth.data.remote.model.LoginResponse
import com.lordazo.features.auth.data.remote.model.MaintenanceResponse
import com.lordazo.features.auth.data.remote.model.PinCodeValidateResponse
import com.lordazo.features.auth.data.remote.model.RefreshTokenResponse
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import com.lordazo.features.auth.domain.model.SignEmploymentContractRequest
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.candidatecore.data.remote.model.CandidateProfileResponse
import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.staffprofile.data.remote.model.StaffProfileResponse

/**
 * Interface defining authentication-related repository operations.
 * 
 * This repository handles user authentication, password management, and app update checks.
 * It provides methods for login operations, password reset requests, and version checking.
 */
interface AuthRepository {
    /**
     * Checks if a new app version is available for update.
     * 
     * @return Map containing update information or null if no update available
     */
    suspend fun checkForAppUpdate(): Map<String, Any>?

    suspend fun getFcmToken(): String

    /**
     * Initiates the forgot password process for a user.
     * 
     * Sends a password reset request to the server for the specified email address.
     * 
     * @param email The email address of the user requesting password reset
     * @return The email address the request was sent for
     */
    suspend fun getForgetPassword(email: String): String

    /**
     * Retrieves the current maintenance status of the application.
     * 
     * @return MaintenanceResponse containing the current maintenance status
     */
    suspend fun getMaintenanceStatus(): MaintenanceResponse

    /**
     * Validates a PIN code.
     * 
     * @param pinCode The PIN code to validate
     * @return PinCodeValidateResponse with validation status
     */
    suspend fun getValidatePinCode(pinCode: String): PinCodeValidateResponse

    /**
     * Authenticates a user with the provided credentials.
     * 
     * This method handles both password-based and password-less authentication.
     * 
     * @param body Map containing login credentials
     * @param usePassword Whether the login should use password authentication (true) or alternative authentication (false)
     * @return List of LoginResponse
     */
    suspend fun postLogin(body: Map<String, Any?>, usePassword: Boolean): List<LoginResponse>

    /**
     * Logs out the current user.
     */
    suspend fun postLogout()

    /**
     * Refreshes the authentication token.
     * 
     * @param body Request containing the refresh token
     * @return RefreshTokenResponse with a new token
     */
    suspend fun postRefreshToken(body: RefreshTokenRequest): RefreshTokenResponse

    /**
     * Signs an employment contract.
     * 
     * @param body Request containing contract signing information
     * @return EmploymentContractResponse with signed contract details
     */
    suspend fun postSignContract(body: SignEmploymentContractRequest): EmploymentContractResponse

    /**
     * Creates a new candidate account with signup information.
     * 
     * @param body Request containing candidate signup details
     * @return CandidateProfileResponse with the newly created candidate's profile
     */
    suspend fun postSignUpCandidate(body: SignUpRequest): CandidateProfileResponse

    /**
     * Creates a new staff member account with signup information.
     * 
     * @param url Optional URL for the sign-up request
     * @param body Request containing staff member signup details
     * @return StaffProfileResponse with the newly created staff member's profile
     */
    suspend fun postSignUpStaff(url: String?, body: SignUpRequest): StaffProfileResponse

    /**
     * Resets the password for an associate.
     * 
     * @param body Map containing password reset information
     * @return Message returned by the server
     */
    suspend fun resetAssociatePassword(body: Map<String, String>): Message

    /**
     * Resets the password for a candidate.
     * 
     * @param body Map containing password reset information
     * @return Message returned by the server
     */
    suspend fun resetCandidatePassword(body: Map<String, String>): Message

    /**
     * Resets the password for a manager.
     * 
     * @param body Map containing password reset information
     * @return Message returned by the server
     */
    suspend fun resetManagerPassword(body: Map<String, String>): Message
}
