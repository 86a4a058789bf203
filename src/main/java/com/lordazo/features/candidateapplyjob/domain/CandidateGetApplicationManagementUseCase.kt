/*
 * Contract for a suspending call that turns an id string into a CandidateApplicationManagement.
 */
package com.lordazo.features.candidateapplyjob.domain

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement

interface CandidateGetApplicationManagementUseCase {
	suspend operator fun invoke(id: String): CandidateApplicationManagement
}
