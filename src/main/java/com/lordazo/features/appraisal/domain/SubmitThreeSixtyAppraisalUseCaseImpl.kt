/*
 * Submits a three-sixty appraisal by passing the request body to the repository's submit call. The
 * returned list is given back unchanged, with no filtering or error handling.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.data.AppraisalRepository
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest

class SubmitThreeSixtyAppraisalUseCaseImpl(
    private val appraisalRepository: AppraisalRepository
) : SubmitThreeSixtyAppraisalUseCase {

    override suspend fun invoke(
        body: AppraisalRequest
    ): List<Appraisal.AppraisalItem> =
        appraisalRepository.submitThreeSixtyAppraisal(
            body = body
        )
}
