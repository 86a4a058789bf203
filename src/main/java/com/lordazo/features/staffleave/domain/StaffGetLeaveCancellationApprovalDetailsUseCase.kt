/*
 * Declares a suspending call returning the cancellation approval levels for a leave id, given an
 * Android Context.
 */
package com.lordazo.features.staffleave.domain

import android.content.Context
import com.lordazo.features.core.domain.model.ApproverLevel

interface StaffGetLeaveCancellationApprovalDetailsUseCase {
    suspend operator fun invoke(id: String, context: Context): List<ApproverLevel>
}
