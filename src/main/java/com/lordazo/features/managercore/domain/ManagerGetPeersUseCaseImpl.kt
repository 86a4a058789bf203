/*
 * Loads peer managers from the repository and sorts them by lowercase name, so "Bob" and "alice"
 * come out as alice, Bob. Because the sort is stable, equal names keep their repository order.
 */
package com.lordazo.features.managercore.domain

import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.managercore.data.remote.ManagerCoreRepository

class ManagerGetPeersUseCaseImpl(
    private val managerCoreRepository: ManagerCoreRepository
) : ManagerGetPeersUseCase {
    override suspend fun invoke(): List<Manager> {
        return managerCoreRepository.getManagerPeers().sortedBy { it.name.lowercase() }
    }
}
