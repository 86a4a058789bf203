/*
 * Fetches the five most recently published job posts that match the given category ids, then drops
 * any post whose id equals filteredJobId.
 */
package com.lordazo.features.candidatecore.domain

import app.types.SortOrder2
import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.Job

class CandidateGetSimilarJobPostsUseCaseImpl(
    private val candidateCoreRepository: CandidateCoreRepository
): CandidateGetSimilarJobPostsUseCase {
    override suspend operator fun invoke(
        filteredJobId: String?,
        jobCategoryIds: String?
    ): List<Job> {
        // A null jobCategoryIds yields an empty query rather than null, and "7,9" becomes
        // "jobCategoryIds:7,9;".
        val jobCategoryIdQuery = jobCategoryIds?.let { "jobCategoryIds:$it;" }.orEmpty()
        // Filtering runs after the fetch, so five posts come back, or four when the excluded job
        // is on the first page.
        val countPerPage = 5
        return candidateCoreRepository.getJobPosts(
            null,
            selectField = null,
            sortBy = "publishDateTime",
            sortOrder = SortOrder2.DESCENDING.value,
            queryString = jobCategoryIdQuery,
            searchString = null,
            page = 0,
            numRecordsPerPage = countPerPage
        ).filter { jb -> jb.id != filteredJobId }
    }
}
