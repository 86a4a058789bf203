/*
 * Declares the use case for fetching job posts, where every search, sort, field-selection and
 * paging argument is nullable.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.domain.model.Job

interface CandidateGetJobPostsUseCase {
    suspend operator fun invoke(
        searchString: String?,
        queryString: String?,
        sortBy: String?,
        sortOrder: String?,
        selectField: String?,
        page: Int?,
        numRecordsPerPage: Int?
    ): List<Job>
}
