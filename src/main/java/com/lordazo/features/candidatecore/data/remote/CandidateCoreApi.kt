/*
 * Declares the Retrofit endpoints for the candidate profile, job categories and job postings. Each
 * method returns a Call that does nothing until the caller executes or enqueues it. Retrofit
 * leaves out query parameters whose value is null, so the null defaults let callers send only the
 * filters they set. getJobPost and getJobPosts share one path and differ only in the query
 * parameters sent.
 */
package com.lordazo.features.candidatecore.data.remote

import com.lordazo.features.candidatecore.data.remote.model.CandidateProfileResponse
import com.lordazo.features.candidatecore.data.remote.model.JobCategoryResponse
import com.lordazo.features.candidatecore.data.remote.model.JobListResponse
import com.lordazo.features.candidatecore.data.remote.model.JobResponse
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit generates the implementation, and the relative paths resolve against the Retrofit base
 * URL.
 */
interface CandidateCoreApi {

    // GET /candidate
    @GET("candidate")
    fun getCandidateProfile(): Call<CandidateProfileResponse>

    // PUT /candidate
    @PUT("candidate")
    fun putCandidateProfile(@Body body: CandidateRequest): Call<CandidateProfileResponse>


    // Active categories, optionally only those that have job postings
    @GET("category?queryString=status:Active;")
    fun getJobCategories(
        @Query("jobPostingExist") withJobPosts : Boolean ?= null,
    ): Call<List<JobCategoryResponse>>



    /**
     * Values with encoded = true are inserted without percent-encoding, so callers must pre-encode
     * them; setting only page 2 and 20 per page yields jobPostings?page=2&numRecordsPerPage=20.
     */
    @GET("jobPostings")
    fun getJobPosts(
        @Query("isSaved") showSavedOnly: Boolean ?= null,
        @Query(value = "searchString",encoded = true) searchString: String ?= null,
        @Query(value = "queryString", encoded = true) queryString : String ?= null,
        @Query("sortBy") sortBy : String ?= null,
        @Query(value = "sortOrder", encoded = true) sortOrder : String ?= null,
        @Query("selectField") selectField : String ?= null,
        @Query("page") page : Int ?= null,
        @Query("numRecordsPerPage") numRecordsPerPage : Int ?= null

        ): Call<JobListResponse>


    // PUT /jobPostings/save with body
    @PUT("jobPostings/save")
    fun putJobPostSave(
        @Body body: JobPostRequest
    ): Call<JobResponse>

    // Get single job post, by jobPostingId
    @GET("jobPostings")
    fun getJobPost(
        @Query("jobPostingId") id : String ?= null
    ): Call<JobResponse>
}
