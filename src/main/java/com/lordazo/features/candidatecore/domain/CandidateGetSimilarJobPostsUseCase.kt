/*
 * Declares the use case that takes a job id to exclude and category ids, and returns jobs.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.domain.model.Job

interface CandidateGetSimilarJobPostsUseCase {
    suspend operator fun invoke(
        filteredJobId: String?,
        jobCategoryIds: String?
    ): List<Job>
}
