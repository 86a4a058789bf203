/*
 * Fetches job posts from the core repository with a fixed filter, sort field, descending order and
 * page size. Only the caller's page number comes from outside.
 */
package com.lordazo.features.candidatemyapplications.domain

import app.types.SortOrder2
import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.Job

class CandidateGetSavedJobPostsUseCaseImpl(
    private val candidateCoreRepository: CandidateCoreRepository
) : CandidateGetSavedJobPostsUseCase{
    /**
     * The page is forwarded unchanged, null included, while the true flag and the two null
     * arguments stay the same on every call.
     */
    override suspend operator fun invoke(
        page: Int?
    ): List<Job>{
        // Saved posts, newest published first, 25 per page
        return candidateCoreRepository.getJobPosts(
            true,
            null,
            "status:Published,Active;",
            "publishDateTime",
            SortOrder2.DESCENDING.value,
            null,
            page,
            25
        )
    }
}
