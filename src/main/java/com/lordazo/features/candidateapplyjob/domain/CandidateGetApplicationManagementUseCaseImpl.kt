/*
 * Handles the lookup by passing the id straight to the repository and returning its result
 * unchanged, keeping no state of its own.
 */
package com.lordazo.features.candidateapplyjob.domain

import com.lordazo.features.candidateapplyjob.data.CandidateApplyJobRepository
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement

class CandidateGetApplicationManagementUseCaseImpl(private val candidateApplyJobRepository: CandidateApplyJobRepository) :
    CandidateGetApplicationManagementUseCase {

    /**
     * Because invoke is an operator, callers write useCase(id); repository exceptions are not
     * caught here.
     */
    override suspend fun invoke(id: String): CandidateApplicationManagement {
        return candidateApplyJobRepository.getApplicationManagement(id)
    }
}
