/*
 * Declares the contract for loading one appraisal item by its id.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.domain.model.Appraisal

interface GetAppraisalUseCase {

    suspend operator fun invoke(
        id: String
    ): Appraisal.AppraisalItem
}
