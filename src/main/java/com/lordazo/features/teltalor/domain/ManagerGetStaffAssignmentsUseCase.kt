/*
 * Declares a suspending call that looks up Assignment items for one staff id.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.staffcore.domain.model.Assignment

interface ManagerGetStaffAssignmentsUseCase {
    suspend operator fun invoke(staffId: String): List<Assignment>
}
