/*
 * Implements the availability-requests use case as a direct pass-through to the repository, which
 * does all fetching and mapping.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.staffroster.domain.model.AvailabilityRequestsRequest

/**
 * Use case to call staff get roster availability request
 */
internal class StaffGetAvailabilityRequestsUseCaseImpl(private val staffRosterRepository: StaffRosterRepository): StaffGetAvailabilityRequestsUseCase {
    /**
     * The request object is forwarded untouched; the returned list is exactly what
     * getAvailabilityRequests yields, empty or not.
     */
    override suspend fun invoke(body: AvailabilityRequestsRequest): List<AvailabilityRequest> {
        return staffRosterRepository.getAvailabilityRequests(body)
    }
}
