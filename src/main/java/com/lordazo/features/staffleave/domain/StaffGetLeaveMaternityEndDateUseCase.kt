/*
 * Declares a suspending, callable contract turning a LeaveMaternityEndDateRequest into a
 * LeaveMaternityEndDate.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDate
import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDateRequest

interface StaffGetLeaveMaternityEndDateUseCase {
    suspend operator fun invoke(body: LeaveMaternityEndDateRequest): LeaveMaternityEndDate
}
