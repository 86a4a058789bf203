/*
 * Declares the contract for submitting a three-sixty appraisal request, which answers with a list
 * of appraisal items.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest

interface SubmitThreeSixtyAppraisalUseCase {

    suspend operator fun invoke(
        body: AppraisalRequest
    ): List<Appraisal.AppraisalItem>
}
