/*
 * Contract that takes a timesheet id and a Context and returns its ApproverLevel list.
 */
package com.lordazo.features.stafftimesheet.domain

import android.content.Context
import com.lordazo.features.core.domain.model.ApproverLevel

interface StaffGetTimesheetApprovalDetailsUseCase {
    suspend operator fun invoke(
        id: String,
        context: Context,
    ): List<ApproverLevel>
}
