/*
 * Forwards the query string to the repository and returns its popup. The override narrows the
 * return type to non-null, so this implementation never hands back null.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.data.AppraisalRepository
import com.lordazo.features.appraisal.domain.model.AssignmentPopup

class GetAssignmentsPopupUseCaseImpl(
    private val appraisalRepository: AppraisalRepository
) : GetAssignmentsPopupUseCase {

    override suspend fun invoke(
        queryString: String
    ): AssignmentPopup =
        appraisalRepository.getAssignmentsPopup(
            queryString = queryString
        )
}
