/*
 * Declares the peer-update contract for a three-sixty appraisal, which yields a single appraisal
 * item rather than a list.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest

interface UpdateThreeSixtyAppraisalForPeersUseCase {

    suspend operator fun invoke(
        body: AppraisalRequest
    ): Appraisal.AppraisalItem
}
