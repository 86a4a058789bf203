/*
 * Staff resets go through AuthRepository.resetAssociatePassword. The body passes unchanged and its
 * Message is returned without checks.
 */
package com.lordazo.features.auth.domain

import com.lordazo.features.auth.data.AuthRepository
import com.lordazo.features.core.domain.model.Message

class ResetStaffPasswordUseCaseImpl(
    private val authRepository: AuthRepository,
) : ResetStaffPasswordUseCase {
    override suspend operator fun invoke(body: Map<String, String>): Message = authRepository.resetAssociatePassword(body)
}
