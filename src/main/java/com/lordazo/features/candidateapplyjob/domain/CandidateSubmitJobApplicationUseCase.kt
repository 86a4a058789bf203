/*
 * Contract for a suspending call that sends a CandidateJobApplicationRequest body and gets back a
 * CandidateApplicationManagement.
 */
package com.lordazo.features.candidateapplyjob.domain

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidateapplyjob.domain.model.CandidateJobApplicationRequest

interface CandidateSubmitJobApplicationUseCase {
	suspend operator fun invoke(body: CandidateJobApplicationRequest): CandidateApplicationManagement
}
