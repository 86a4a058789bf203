package com.lordazo.features.auth.data

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.lordazo.features.auth.data.remote.AuthApi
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
import kotlinx.coroutines.tasks.await
import retrofit2.await

/**
 * Data store implementation for authentication operations.
 *
 * This class handles the data layer for authentication-related operations,
 * communicating with the AuthApi and Firebase to perform login, password reset, and app update checks.
 *
 * @property webService The API service for authentication endpoints
 */
class AuthDataStore(private val webService: AuthApi) : AuthRepository {

    companion object {
        // Firestore path of the version metadata used for app update checks
        private const val appUpdatePath = "metadata/android/version/hr"
    }

    /**
     * Checks if a new app version is available for update.
     *
     * Queries Firebase to get the current version metadata and returns it only if
     * the build number is higher than this build's number.
     *
     * @return Map containing the version metadata if an update is available, null otherwise
     */
    override suspend fun checkForAppUpdate(): Map<String, Any>? {
        // A failed Firestore read is not caught here and reaches the caller as an exception.
        val document = FirebaseFirestore.getInstance().document(appUpdatePath).get().await()
        // getData() is null when the document does not exist, which means no update.
        val data = document.getData()
        // Only a buildNumber strictly above 209 counts as an update, so 209 itself returns null. A
        // missing buildNumber, or one that is not a whole number, makes the cast throw instead of
        // returning null.
        if (data != null && data.get("buildNumber") as Long > 209L)
            return data
        else return null
    }

    /**
     * Retrieves the Firebase Cloud Messaging token for push notifications.
     *
     * @return The FCM token string, or empty string if retrieval fails
     */
    override suspend fun getFcmToken(): String {
        // Any failure becomes an empty string, so callers must treat "" as having no token.
        return try { FirebaseMessaging.getInstance().getToken().await() } catch (e: Exception) { "" }
    }

    override suspend fun getForgetPassword(email: String): String {
        webService.getForgetPassword(email).await()
        // This returns the caller's own email rather than anything from the server. A failed
        // request throws before this line.
        return email
    }

    override suspend fun getMaintenanceStatus(): MaintenanceResponse {
        return webService.getMaintenanceStatus().await()

    }

    override suspend fun getValidatePinCode(pinCode: String): PinCodeValidateResponse {
        return webService.getValidatePinCode(pinCode).await()
    }

    /**
     * Authenticates a user with the provided login credentials.
     *
     * @param body Map containing login credentials
     * @param usePassword If true, uses standard login. If false, uses login without password
     * @return List of login responses
     */
    override suspend fun postLogin(body: Map<String, Any?>, usePassword: Boolean): List<LoginResponse> {
        // Both endpoints return the same list type, so callers do not need to know which one was
        // used.
        return if (usePassword) webService.postLogin(body).await() else webService.postLoginWithoutPassword(body).await()
    }

    /**
     * Logs out the current user.
     *
     * Starts deleting the FCM token without waiting for it, then notifies the server.
     */
    override suspend fun postLogout() {
        // The returned task is not awaited, so only a synchronous throw is swallowed. The server
        // logout runs whether or not token deletion succeeds.
        try { FirebaseMessaging.getInstance().deleteToken() } catch (e: Exception) { }
        webService.postLogout().await()
    }

    /**
     * Refreshes the authentication token for a user.
     *
     * @param body The refresh token request
     * @return Response containing the new token
     */
    override suspend fun postRefreshToken(body: RefreshTokenRequest): RefreshTokenResponse {
        return webService.postRefreshToken(body).await()
    }

    override suspend fun postSignContract(body: SignEmploymentContractRequest): EmploymentContractResponse {
        return webService.postSignContract(body).await()
    }

    override suspend fun postSignUpCandidate(body: SignUpRequest): CandidateProfileResponse {
        return webService.postSignUpCandidate(body).await()
    }

    /**
     * Creates a new staff member account in the system.
     *
     * @param url Optional URL for the sign-up request; the API's default is used when null
     * @param body The signup request containing staff member details and credentials
     * @return The created staff member's profile information
     */
    override suspend fun postSignUpStaff(url: String?, body: SignUpRequest): StaffProfileResponse {
        // The named argument leaves the URL parameter unset so the API's default URL is used.
        return if (url != null) webService.postSignUpStaff(url, body).await() else webService.postSignUpStaff(body = body).await()
    }

    override suspend fun resetAssociatePassword(body: Map<String, String>): Message {
        return webService.putAssociatePassword(body).await().toMessage()
    }

    override suspend fun resetCandidatePassword(body: Map<String, String>): Message {
        return webService.putCandidatePassword(body).await().toMessage()
    }

    override suspend fun resetManagerPassword(body: Map<String, String>): Message {
        return webService.putManagerPassword(body).await().toMessage()
    }
}
