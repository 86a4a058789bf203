/*
 * Sends a peer update for a three-sixty appraisal through the repository's
 * updateThreeSixtyForPeersAppraisal. It returns that single item unchanged, unlike the general
 * update, which returns a list.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.data.AppraisalRepository
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest

class UpdateThreeSixtyAppraisalForPeersUseCaseImpl(
    private val appraisalRepository: AppraisalRepository
) : UpdateThreeSixtyAppraisalForPeersUseCase {

    override suspend fun invoke(
        body: AppraisalRequest
    ): Appraisal.AppraisalItem =
        appraisalRepository.updateThreeSixtyForPeersAppraisal(
            body = body
        )
}
