/*
 * Declares suspend calls to post a job application and to fetch application management data by id;
 * both return CandidateApplicationManagement.
 */
package com.lordazo.features.candidateapplyjob.data

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidateapplyjob.domain.model.CandidateJobApplicationRequest

interface CandidateApplyJobRepository {

    suspend fun postJobApplication(
        body: CandidateJobApplicationRequest
    ): CandidateApplicationManagement

    suspend fun getApplicationManagement(
        id: String
    ): CandidateApplicationManagement
}
