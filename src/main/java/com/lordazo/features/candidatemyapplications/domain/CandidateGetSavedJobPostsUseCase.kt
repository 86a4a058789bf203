/*
 * Suspending contract that returns one page of saved job posts; the page may be null.
 */
package com.lordazo.features.candidatemyapplications.domain

import com.lordazo.features.candidatecore.domain.model.Job

interface CandidateGetSavedJobPostsUseCase {

    suspend operator fun invoke(
        page: Int?
    ): List<Job>
}
