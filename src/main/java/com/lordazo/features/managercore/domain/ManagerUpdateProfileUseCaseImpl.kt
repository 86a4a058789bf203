/*
 * Applies a profile update by forwarding the ManagerRequest to the repository's
 * updateManagerProfile and returning the ManagerProfile it yields, with no validation or mapping
 * in between.
 */
package com.lordazo.features.managercore.domain

import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.managercore.data.remote.ManagerCoreRepository
import com.lordazo.features.managercore.domain.model.ManagerRequest

class ManagerUpdateProfileUseCaseImpl(
    private val managerCoreRepository: ManagerCoreRepository
) : ManagerUpdateProfileUseCase{
    override suspend fun invoke(body:ManagerRequest): ManagerProfile {
        return managerCoreRepository.updateManagerProfile(body)
    }
}
