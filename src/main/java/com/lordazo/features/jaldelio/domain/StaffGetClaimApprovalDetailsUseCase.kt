/*
 * Contract for loading a claim's approval levels by id; the context supplies localized label
 * strings.
 */
package com.lordazo.features.jaldelio.domain

import android.content.Context
import com.lordazo.features.core.domain.model.ApproverLevel

interface StaffGetClaimApprovalDetailsUseCase {
	suspend operator fun invoke(id: String, context: Context): List<ApproverLevel>
}
