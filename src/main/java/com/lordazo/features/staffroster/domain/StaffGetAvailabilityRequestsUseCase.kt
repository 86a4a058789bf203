package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.staffroster.domain.model.AvailabilityRequestsRequest

/**
 * Use case to handle staff get availability requests
 */
interface StaffGetAvailabilityRequestsUseCase {
    /**
     * Being an operator invoke, it is called like a function, from a coroutine.
     */
    suspend operator fun invoke(body: AvailabilityRequestsRequest): List<AvailabilityRequest>
}
