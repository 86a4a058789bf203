/*
 * Contract for loading one job post by its id; the result may be null.
 */
package com.lordazo.features.candidatejobdetails.domain

import com.lordazo.features.candidatecore.domain.model.Job

interface CandidateGetJobPostUseCase {
    suspend operator fun invoke(id: String): Job?
}
