/*
 * Updates a three-sixty appraisal by delegating the request body to the repository and returning
 * its list unchanged. This is separate from the peer variant, which returns a single item.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.data.AppraisalRepository
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest

class UpdateThreeSixtyAppraisalUseCaseImpl(
    private val appraisalRepository: AppraisalRepository
) : UpdateThreeSixtyAppraisalUseCase {

    override suspend fun invoke(
        body: AppraisalRequest
    ): List<Appraisal.AppraisalItem> =
        appraisalRepository.updateThreeSixtyAppraisal(
            body = body
        )
}
