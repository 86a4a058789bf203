/*
 * Implements AuthUseCase as a stateless pass-through, so its calls need no particular order.
 * getAssignments goes to StaffGetAssignmentsUseCase, and every other call goes to AuthRepository.
 * Most repository results are mapped to domain models with to… conversions before they are
 * returned. checkForAppUpdate, getFcmToken, getForgetPassword and postLogout return the
 * repository's value unchanged.
 */
package com.lordazo.features.auth.domain

import com.lordazo.features.auth.data.AuthRepository
import com.lordazo.features.auth.domain.model.EmploymentContract
import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.auth.domain.model.Maintenance
import com.lordazo.features.auth.domain.model.RefreshToken
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import com.lordazo.features.auth.domain.model.SignEmploymentContractRequest
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffprofile.domain.model.StaffProfile

class AuthInteractor(
    private val staffGetAssignmentsUseCase: StaffGetAssignmentsUseCase,
    private val authRepository: AuthRepository,
) : AuthUseCase {
    override suspend fun checkForAppUpdate() = authRepository.checkForAppUpdate()

    /**
     * selectField is passed unchanged to the staff use case, which builds the list itself.
     */
    override suspend fun getAssignments(selectField: String): List<Assignment> = staffGetAssignmentsUseCase(selectField)

    override suspend fun getFcmToken() = authRepository.getFcmToken()

    override suspend fun getForgetPassword(email: String) = authRepository.getForgetPassword(email = email)

    override suspend fun getMaintenanceStatus(): Maintenance = authRepository.getMaintenanceStatus().toMaintenance()

    /**
     * The return type is inferred from toPinCodeValidate, and AuthUseCase fixes it as
     * PinCodeValidate.
     */
    override suspend fun getValidatePinCode(pinCode: String) = authRepository
        .getValidatePinCode(pinCode)
        .toPinCodeValidate()

    /**
     * Both body and usePassword go to the repository as given. Each returned item is mapped on its
     * own, so an empty response gives an empty list.
     */
    override suspend fun postLogin(
        body: Map<String, Any?>,
        usePassword: Boolean,
    ): List<Login> = authRepository
        .postLogin(
            body,
            usePassword,
        ).map { it.toLogin() }

    override suspend fun postLogout() = authRepository.postLogout()

    /**
     * The mapped result is the only output, and any storing of the new token is left to callers.
     */
    override suspend fun postRefreshToken(body: RefreshTokenRequest): RefreshToken = authRepository
        .postRefreshToken(body)
        .toRefreshToken()

    override suspend fun postSignContract(body: SignEmploymentContractRequest): EmploymentContract = authRepository
        .postSignContract(body = body)
        .toEmploymentContract()

    override suspend fun postSignUpCandidate(body: SignUpRequest): CandidateProfile = authRepository
        .postSignUpCandidate(body = body)
        .toCandidateProfile()

    /**
     * The url comes from the caller, so it is not fixed here. It is forwarded together with the
     * body, and the result is mapped to a StaffProfile.
     */
    override suspend fun postSignUpStaff(
        url: String,
        body: SignUpRequest,
    ): StaffProfile = authRepository
        .postSignUpStaff(
            url,
            body,
        ).toStaffProfile()
}
