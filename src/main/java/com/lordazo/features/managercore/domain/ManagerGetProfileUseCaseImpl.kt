/*
 * Returns the manager profile by delegating to the repository's getManagerProfile with no mapping,
 * so any exception it throws reaches the caller unchanged.
 */
package com.lordazo.features.managercore.domain

import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.managercore.data.remote.ManagerCoreRepository

class ManagerGetProfileUseCaseImpl(
    private val managerCoreRepository: ManagerCoreRepository
) : ManagerGetProfileUseCase {
    override suspend fun invoke(): ManagerProfile {
        return managerCoreRepository.getManagerProfile()
    }
}
