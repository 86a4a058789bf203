/*
 * Declares the use case that sends a JobPostRequest and returns the resulting Job.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobPostRequest

interface CandidateSaveJobPostUseCase {
    suspend operator fun invoke(body: JobPostRequest): Job
}
