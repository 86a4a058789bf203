/*
 * Declares the contract for approving or rejecting an appraisal: the caller passes a request body
 * and receives the resulting appraisal item.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest

interface ApproveRejectAppraisalUseCase {

    suspend operator fun invoke(
        body: AppraisalRequest
    ): Appraisal.AppraisalItem
}
