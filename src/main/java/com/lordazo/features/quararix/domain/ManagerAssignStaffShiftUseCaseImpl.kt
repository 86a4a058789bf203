/*
 * Assigns a staff shift by passing the request body unchanged to the repository and returning its
 * result.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.data.QuaraRixRepository
import com.lordazo.features.quararix.domain.model.ManagerAssignShift

class ManagerAssignStaffShiftUseCaseImpl(

    private val quaraRixRepository: QuaraRixRepository


) : ManagerAssignStaffShiftUseCase {

    override suspend operator fun invoke(body: Map<String, Any>): ManagerAssignShift {

        // The body is forwarded as given, so its keys and values are not checked at this layer.
        return quaraRixRepository.assignShift(body)
    }
}
