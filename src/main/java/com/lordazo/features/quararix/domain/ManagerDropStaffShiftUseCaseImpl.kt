/*
 * Drops a staff shift by forwarding the request body to the repository.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.quararix.data.QuaraRixRepository

class ManagerDropStaffShiftUseCaseImpl(

    private val quaraRixRepository: QuaraRixRepository

) : ManagerDropStaffShiftUseCase {

    override suspend operator fun invoke(body: Map<String, Any>): Shift {

        // The map reaches the repository unchanged, and any exception it raises propagates to the
        // caller.
        return quaraRixRepository.dropShift(body)
    }
}
