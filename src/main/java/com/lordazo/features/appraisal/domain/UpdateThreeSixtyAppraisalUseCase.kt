/*
 * Declares the contract for updating a three-sixty appraisal from a request body, which returns a
 * list of appraisal items.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest

interface UpdateThreeSixtyAppraisalUseCase {

    suspend operator fun invoke(
        body: AppraisalRequest
    ): List<Appraisal.AppraisalItem>
}
