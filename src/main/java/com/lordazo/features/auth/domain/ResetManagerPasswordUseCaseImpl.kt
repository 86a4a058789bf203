/*
 * Passes the body unchanged to AuthRepository.resetManagerPassword and returns its Message,
 * without checking the keys here.
 */
package com.lordazo.features.auth.domain

import com.lordazo.features.auth.data.AuthRepository
import com.lordazo.features.core.domain.model.Message

class ResetManagerPasswordUseCaseImpl(
    private val authRepository: AuthRepository,
) : ResetManagerPasswordUseCase {
    override suspend operator fun invoke(body: Map<String, String>): Message = authRepository.resetManagerPassword(body)
}
