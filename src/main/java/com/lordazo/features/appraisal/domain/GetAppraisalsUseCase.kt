/*
 * Declares the contract that loads an Appraisal for a given client-manager query type string.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.domain.model.Appraisal

interface GetAppraisalsUseCase {

    suspend operator fun invoke(
        clientManagerQueryType: String
    ): Appraisal
}
