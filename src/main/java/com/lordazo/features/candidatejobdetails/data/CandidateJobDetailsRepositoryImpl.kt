/*
 * Records a job post view by sending the request through the remote API and converting the
 * server's JobResponse into a domain Job.
 */
package com.lordazo.features.candidatejobdetails.data

import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.candidatejobdetails.data.remote.CandidateJobDetailsApi

class CandidateJobDetailsRepositoryImpl(
    private val webService: CandidateJobDetailsApi
) : CandidateJobDetailsRepository {
    override suspend fun putJobPostTotalViews(body: JobPostRequest): Job {
        // await suspends until the Deferred completes, and any exception it completed with is
        // rethrown here to the use case.
        return webService.putJobPostTotalViews(body).await().toJob()
    }
}
