/*
 * Implements the repository over a Retrofit interface. Each method makes its call, suspends on
 * await until the response arrives, and maps the body to the domain model. Retrofit's await throws
 * on a non-successful HTTP response or a network failure, so errors reach callers as exceptions.
 */
package com.lordazo.features.candidateapplyjob.data

import com.lordazo.features.candidateapplyjob.data.remote.CandidateApplyJobApi
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidateapplyjob.domain.model.CandidateJobApplicationRequest
import retrofit2.await

class CandidateApplyJobRepositoryImpl(
    private val webService: CandidateApplyJobApi
) : CandidateApplyJobRepository {

    override suspend fun postJobApplication(
        body: CandidateJobApplicationRequest
    ): CandidateApplicationManagement {
        return webService.postJobApplication(body).await().toCandidateApplicationManagement()
    }

    override suspend fun getApplicationManagement(
        id: String
    ): CandidateApplicationManagement {
        return webService.getApplicationManagement(id).await().toCandidateApplicationManagement()
    }
}
