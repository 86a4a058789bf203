/*
 * Declares the Retrofit calls for pin-code validation, login, sign-up, password reset and change,
 * logout, maintenance status, token refresh and contract signing. Each method only builds a Call,
 * so no request is sent until the caller runs execute or enqueue on it. Annotations that hold a
 * full URL reach that host whatever base URL the Retrofit instance has, while relative paths
 * resolve against the base URL.
 */
package com.lordazo.features.auth.data.remote

import com.lordazo.features.auth.data.remote.model.EmploymentContractResponse
import com.lordazo.features.auth.data.remote.model.LoginResponse
import com.lordazo.features.auth.data.remote.model.MaintenanceResponse
import com.lordazo.features.auth.data.remote.model.PinCodeValidateResponse
import com.lordazo.features.auth.data.remote.model.RefreshTokenResponse
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import com.lordazo.features.auth.domain.model.SignEmploymentContractRequest
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.candidatecore.data.remote.model.CandidateProfileResponse
import com.lordazo.features.core.data.remote.model.MessageResponse
import com.lordazo.features.staffprofile.data.remote.model.StaffProfileResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface AuthApi {
    @GET("https://admin.staffhub.example/api/clientTemplate/pinCode/validate")
    fun getValidatePinCode(@Query("pinCode") pinCode: String): Call<PinCodeValidateResponse>

    /**
     * JvmSuppressWildcards keeps the map's value type as plain Any in the Java signature, so
     * Retrofit can find a body converter for it. The server answers with a list of logins, not a
     * single one.
     */
    @POST("https://admin.staffhub.example/api/login/email")
    fun postLogin(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<List<LoginResponse>>

    @POST("https://admin.staffhub.example/api/login/withoutPassword")
    fun postLoginWithoutPassword(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<List<LoginResponse>>

    @POST("https://admin.staffhub.example/api/signup/candidate")
    fun postSignUpCandidate(@Body body: SignUpRequest): Call<CandidateProfileResponse>

    /**
     * The address comes from the url argument. Kotlin callers that omit it get the sign-up address
     * filled in before Retrofit sees the call, and passing another address sends the same body
     * elsewhere.
     */
    @POST
    fun postSignUpStaff(
        @Url url: String = "https://admin.staffhub.example/api/signUp",
        @Body body: SignUpRequest,
    ): Call<StaffProfileResponse>

    @GET("https://admin.staffhub.example/api/reset/email")
    fun getForgetPassword(@Query("email") email: String): Call<Unit>

    /**
     * The three password changes take the same body shape and differ only in the role named in the
     * path.
     */
    @PUT("user/changePassword/candidate")
    fun putCandidatePassword(@Body body: Map<String, String?>): Call<MessageResponse>

    @PUT("user/changePassword/associate")
    fun putAssociatePassword(@Body body: Map<String, String?>): Call<MessageResponse>

    @PUT("user/changePassword/clientManager")
    fun putManagerPassword(@Body body: Map<String, String?>): Call<MessageResponse>

    @POST("logout")
    fun postLogout(): Call<Unit>

    @GET("maintenanceStatus")
    fun getMaintenanceStatus(): Call<MaintenanceResponse>

    @POST("login/refreshtoken")
    fun postRefreshToken(@Body body: RefreshTokenRequest): Call<RefreshTokenResponse>

    @POST("candidateEmploymentContract/signContract")
    fun postSignContract(@Body body: SignEmploymentContractRequest): Call<EmploymentContractResponse>
}
