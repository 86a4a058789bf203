/*
 * Implements CandidateCoreRepository on top of CandidateCoreApi. Each method asks the API for a
 * Retrofit Call and suspends in await until the response arrives. The body is then turned into
 * domain models with its to* mapping functions. webService is the only state, so no results are
 * cached between calls.
 */
package com.lordazo.features.candidatecore.data

import com.lordazo.features.candidatecore.data.remote.CandidateCoreApi
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import retrofit2.await

class CandidateCoreRepositoryImpl(
    private val webService: CandidateCoreApi
) : CandidateCoreRepository {

    override suspend fun getCandidateProfile(): CandidateProfile {
        val response = webService.getCandidateProfile()
        // await resumes with the body when the call succeeds and throws otherwise. Network and
        // HTTP failures therefore reach the caller as exceptions.
        return response.await().toCandidateProfile()
    }

    override suspend fun getJobCategories(withJobPosts: Boolean?): List<JobCategory> {
        val response = webService.getJobCategories(withJobPosts = withJobPosts)
        // Each category in the response list is mapped separately, and the result keeps the
        // server's order.
        return response.await().map { it.toJobCategory() }
    }

    override suspend fun getJobPost(id: String): Job {
        val response = webService.getJobPost(id = id)
        return response.await().toJob()
    }

    override suspend fun getJobPosts(
        showSavedOnly: Boolean?,
        searchString: String?,
        queryString: String?,
        sortBy: String?,
        sortOrder: String?,
        selectField: String?,
        page: Int?,
        numRecordsPerPage: Int?
    ): List<Job> {
        val response = webService.getJobPosts(
            showSavedOnly = showSavedOnly,
            searchString = searchString,
            queryString = queryString,
            sortBy = sortBy,
            sortOrder = sortOrder,
            selectField = selectField,
            page = page,
            numRecordsPerPage = numRecordsPerPage
        )
        // A response with no list field yields an empty list. Callers cannot tell that case apart
        // from a page with no matching posts.
        return response.await().list?.map { it.toJob() } ?: emptyList()
    }

    override suspend fun updateCandidateProfile(body: CandidateRequest): CandidateProfile {
        val response = webService.putCandidateProfile(body = body)
        // The profile returned is built from the server's response, not from the request body that
        // was sent.
        return response.await().toCandidateProfile()
    }

    override suspend fun updateJobPostSave(body: JobPostRequest): Job {
        val response = webService.putJobPostSave(body = body)
        // Like the profile update, the returned Job is mapped from the server's reply, so it shows
        // the state the server reports after saving.
        return response.await().toJob()
    }
}
