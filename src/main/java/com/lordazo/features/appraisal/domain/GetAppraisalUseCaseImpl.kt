/*
 * Loads a single appraisal item by passing the id to the repository and returning its result, with
 * no extra handling.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.data.AppraisalRepository
import com.lordazo.features.appraisal.domain.model.Appraisal

class GetAppraisalUseCaseImpl(
    private val appraisalRepository: AppraisalRepository
) : GetAppraisalUseCase {

    override suspend fun invoke(
        id: String
    ): Appraisal.AppraisalItem =
        appraisalRepository.getAppraisal(
            id = id
        )
}
