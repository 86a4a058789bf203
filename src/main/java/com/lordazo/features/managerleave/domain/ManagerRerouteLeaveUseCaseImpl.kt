/*
 * Hands the reroute request to the repository and returns the raw map it gets back, leaving any
 * reading of its keys to callers.
 */
package com.lordazo.features.managerleave.domain

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.managerleave.data.ManagerLeaveRepository

class ManagerRerouteLeaveUseCaseImpl(private val managerLeaveRepository: ManagerLeaveRepository) : ManagerRerouteLeaveUseCase {
    override suspend operator fun invoke(body: RerouteRequest): Map<String, Any> {
        return managerLeaveRepository.rerouteLeave(body)
    }
}
