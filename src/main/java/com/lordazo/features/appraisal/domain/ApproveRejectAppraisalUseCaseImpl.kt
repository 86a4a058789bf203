/*
 * Fulfils the approve-or-reject contract by handing the request body straight to the repository
 * and returning its item unchanged. No checks or mapping happen here.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.data.AppraisalRepository
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest

class ApproveRejectAppraisalUseCaseImpl(
    private val appraisalRepository: AppraisalRepository
) : ApproveRejectAppraisalUseCase {

    /**
     * Suspends until the repository call finishes, and any exception it throws reaches the caller
     * as is.
     */
    override suspend fun invoke(
        body: AppraisalRequest
    ): Appraisal.AppraisalItem =
        appraisalRepository.approveRejectAppraisal(
            body = body
        )
}
