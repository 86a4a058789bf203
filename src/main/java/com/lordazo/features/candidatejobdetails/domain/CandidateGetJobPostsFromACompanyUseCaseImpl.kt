/*
 * Builds the list of other postings from the same company by querying the core repository with a
 * brand filter and then dropping the job currently shown.
 */
package com.lordazo.features.candidatejobdetails.domain

import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.Job

class CandidateGetJobPostsFromACompanyUseCaseImpl(
    private val candidateCoreRepository: CandidateCoreRepository
) : CandidateGetJobPostsFromACompanyUseCase {

    /**
     * The company name goes directly into the filter string, so Acme gives brandProfileName:Acme;.
     * The exclusion runs after the fetch, so if the viewed job is among the fetched posts, the
     * list is one shorter.
     */
    override suspend fun invoke(filteredJobId: String, companyName: String): List<Job> {
        // Fetch up to 5 postings of the same brand, excluding the one being viewed
        return candidateCoreRepository.getJobPosts(
            null,
            null,
            "brandProfileName:$companyName;",
            null,
            null,
            null,
            0,
            5
        )
            .filter {it.id != filteredJobId}
    }
}
