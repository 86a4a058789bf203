/*
 * Declares the contract for fetching an assignment popup for a query string, which is allowed to
 * return null.
 */
package com.lordazo.features.appraisal.domain

import com.lordazo.features.appraisal.domain.model.AssignmentPopup

interface GetAssignmentsPopupUseCase {

    suspend operator fun invoke(
        queryString: String
    ): AssignmentPopup?
}
