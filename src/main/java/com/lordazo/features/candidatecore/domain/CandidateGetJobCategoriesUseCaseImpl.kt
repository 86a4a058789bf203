/*
 * Fetches job categories from the repository with a null argument, then sorts each category's
 * subcategories and the list of categories alphabetically, ignoring case.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.JobCategory

class CandidateGetJobCategoriesUseCaseImpl(private val candidateCoreRepository: CandidateCoreRepository):
    CandidateGetJobCategoriesUseCase {
    override suspend operator fun invoke(): List<JobCategory> =
        candidateCoreRepository.getJobCategories(null)
            .map { jobCategory ->
                jobCategory.apply {
                    // apply reassigns subCategories on the fetched object itself and returns that
                    // same object rather than building a copy.
                    subCategories = jobCategory.subCategories.sortedBy { jobSubCategory -> jobSubCategory.subCategory.lowercase() }
                }
            }
            .sortedBy { jobCategory -> jobCategory.category.lowercase() }
}
