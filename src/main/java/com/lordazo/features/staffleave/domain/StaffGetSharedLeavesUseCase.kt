/*
 * Declares a suspending, paged lookup of shared leaves for an assignment, with optional sort field
 * and order.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave

interface StaffGetSharedLeavesUseCase {
    suspend operator fun invoke(
        assignmentId: String,
        sortBy: String?,
        sortOrder: String?,
        page: Int,
        numRecordsPerPage: Int
    ): List<Leave>
}
