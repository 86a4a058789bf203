/*
 * Passes the query type to the repository unchanged and returns its Appraisal as is. There is no
 * validation here, so an empty string is forwarded as given.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.data.AppraisalRepository
import com.lordazo.features.appraisal.domain.model.Appraisal

class GetAppraisalsUseCaseImpl(
    private val appraisalRepository: AppraisalRepository
) : GetAppraisalsUseCase {

    override suspend fun invoke(
        clientManagerQueryType: String
    ): Appraisal =
        appraisalRepository.getAppraisals(
            clientManagerQueryType = clientManagerQueryType
        )
}
