/*
 * Declares the use case that returns a flat list of job subcategories.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.domain.model.JobCategory

interface CandidateGetJobSubCategoriesUseCase {
    suspend operator fun invoke(): List<JobCategory.JobSubCategory>
}
