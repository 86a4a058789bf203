/*
 * Logs out by forwarding to AuthRepository.postLogout and adds no logic of its own.
 */
package com.lordazo.features.auth.domain

import com.lordazo.features.auth.data.AuthRepository

class LogoutUseCaseImpl(
    private val authRepository: AuthRepository,
) : LogoutUseCase {
    override suspend operator fun invoke() = authRepository.postLogout()
}
