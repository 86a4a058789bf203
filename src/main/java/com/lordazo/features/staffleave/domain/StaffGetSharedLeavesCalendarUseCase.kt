/*
 * Declares a suspending lookup of shared leaves for an assignment and month.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave

interface StaffGetSharedLeavesCalendarUseCase {
    suspend operator fun invoke(assignmentId: String, monthYear: String): List<Leave>
}
