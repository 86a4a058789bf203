/*
 * Contract for listing a company's job posts while leaving out one given job id.
 */
package com.lordazo.features.candidatejobdetails.domain

import com.lordazo.features.candidatecore.domain.model.Job

interface CandidateGetJobPostsFromACompanyUseCase {
    suspend operator fun invoke(filteredJobId: String, companyName: String): List<Job>
}
