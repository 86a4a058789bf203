/*
 * Declares a suspending, invocable use case that returns job categories.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.domain.model.JobCategory

interface CandidateGetJobCategoriesUseCase {
    suspend operator fun invoke(): List<JobCategory>
}
