/*
 * Declares a suspending call that takes an OtherStaffAssignmentRequest body and returns a list of
 * assignments.
 */
package com.lordazo.features.staffcore.domain

import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest

interface StaffGetOtherStaffAssignmentsUseCase {
    suspend operator fun invoke(body: OtherStaffAssignmentRequest) : List<Assignment>
}
