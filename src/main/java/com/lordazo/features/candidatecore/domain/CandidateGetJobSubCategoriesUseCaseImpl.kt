/*
 * Gathers the subcategories of all categories fetched with withJobPosts = true into one list
 * without duplicate ids, then sorts that list by name, ignoring case.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.JobCategory

class CandidateGetJobSubCategoriesUseCaseImpl(private val candidateCoreRepository: CandidateCoreRepository):
    CandidateGetJobSubCategoriesUseCase {
    override suspend operator fun invoke(): List<JobCategory.JobSubCategory> {
        return candidateCoreRepository.getJobCategories(withJobPosts = true)
            .fold(mutableListOf<JobCategory.JobSubCategory>()) { distinctSubCategories, jobCategory ->
                jobCategory.subCategories.forEach { subCategory ->
                    if(distinctSubCategories.none { dsc ->
                            dsc.id.equals(subCategory.id, ignoreCase = true)
                    })
                        // A subcategory is added only when no earlier one has an equal id ignoring
                        // case, so the first one seen wins, e.g. "A1" then "a1" keeps only "A1".
                        distinctSubCategories.add(subCategory)
                }
                distinctSubCategories
            }.sortedBy { it.subCategory.lowercase() }
    }
}
