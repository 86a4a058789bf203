/*
 * Passes every job-post query argument unchanged to the repository's getJobPosts, adding a null
 * first argument, and returns the repository's list as it is.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.Job

class CandidateGetJobPostsUseCaseImpl(private val candidateCoreRepository: CandidateCoreRepository):
    CandidateGetJobPostsUseCase {
    /**
     * No filtering, sorting or defaulting happens here, so nulls reach the repository, and how it
     * treats them decides the result.
     */
    override suspend operator fun invoke(
        searchString: String?,
        queryString: String?,
        sortBy: String?,
        sortOrder: String?,
        selectField: String?,
        page: Int?,
        numRecordsPerPage: Int?
    ): List<Job> =
        candidateCoreRepository.getJobPosts(
        null,
        searchString = searchString,
        queryString = queryString,
        sortBy = sortBy,
        sortOrder = sortOrder,
        selectField = selectField,
        page = page,
        numRecordsPerPage = numRecordsPerPage
    )
}
