/*
 * Suspending contract for candidate-side data: reading and updating the candidate profile, listing
 * job categories, and fetching, listing and saving job posts. Every method returns domain models
 * rather than transport types.
 */
package com.lordazo.features.candidatecore.data

import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.candidatecore.domain.model.JobPostRequest

interface CandidateCoreRepository {
    suspend fun getCandidateProfile(): CandidateProfile
    suspend fun getJobCategories(
        withJobPosts: Boolean?,
    ): List<JobCategory>
    suspend fun getJobPost(id: String): Job
    /**
     * All filters, sorting and paging values are nullable. The shown implementation forwards them
     * unchanged to the web service.
     */
    suspend fun getJobPosts(
        showSavedOnly: Boolean?,
        searchString: String?,
        queryString: String?,
        sortBy: String?,
        sortOrder: String?,
        selectField: String?,
        page: Int?,
        numRecordsPerPage: Int?,
    ): List<Job>
    suspend fun updateCandidateProfile(body: CandidateRequest): CandidateProfile
    suspend fun updateJobPostSave(body: JobPostRequest): Job
}
