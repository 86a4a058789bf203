/*
 * Saves a job post by handing the request body to the repository's updateJobPostSave and returning
 * the Job it gives back, with no change of its own.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobPostRequest

class CandidateSaveJobPostUseCaseImpl(private val candidateCoreRepository: CandidateCoreRepository):
    CandidateSaveJobPostUseCase {
    override suspend operator fun invoke(body: JobPostRequest): Job =
        candidateCoreRepository.updateJobPostSave(body)
}
