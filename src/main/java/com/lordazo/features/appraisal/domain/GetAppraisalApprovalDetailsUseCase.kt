/*
 * Declares the contract that turns an appraisal id and an Android Context into a list of approver
 * levels.
 */
package com.lordazo.features.appraisal.domain

import android.content.Context
import com.lordazo.features.core.domain.model.ApproverLevel

interface GetAppraisalApprovalDetailsUseCase {

    suspend operator fun invoke(
        appraisalId: String,
        context: Context
    ): List<ApproverLevel>
}
