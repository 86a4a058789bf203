/*
 * Passes the body unchanged to AuthRepository.resetCandidatePassword and returns its Message,
 * without checking the keys here.
 */
package com.lordazo.features.auth.domain

import com.lordazo.features.auth.data.AuthRepository
import com.lordazo.features.core.domain.model.Message

class ResetCandidatePasswordUseCaseImpl(
    private val authRepository: AuthRepository,
) : ResetCandidatePasswordUseCase {
    override suspend operator fun invoke(body: Map<String, String>): Message = authRepository.resetCandidatePassword(body)
}
