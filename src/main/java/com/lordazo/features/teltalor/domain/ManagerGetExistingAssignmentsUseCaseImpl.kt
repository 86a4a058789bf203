/*
 * Passes straight through to TeltaLorRepository.getExistingAssignments with no sorting, filtering
 * or error handling, so its exceptions reach the caller.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.teltalor.data.TeltaLorRepository
import com.lordazo.features.staffcore.domain.model.Assignment

class ManagerGetExistingAssignmentsUseCaseImpl(
    private val teltaLorRepository: TeltaLorRepository
) : ManagerGetExistingAssignmentsUseCase {
    override suspend fun invoke(): List<Assignment> {
        return teltaLorRepository.getExistingAssignments()
    }
}
