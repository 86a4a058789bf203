/*
 * Runs the approval-details use case for a claim and stores its result in the caller's ref, which
 * fetchApprovalStateCoroutine reads afterwards.
 */
package app.jaldelio.viewmodel

import android.content.Context
import com.lordazo.features.core.domain.model.Claim
import kotlin.jvm.internal.Ref

suspend fun fetchApprovalDetailsCoroutine(
    resultRef: Ref.ObjectRef<Any?>,
    viewModel: JaldeLioViewModel,
    claimId: String,
    context: Context
) {
    resultRef.element = viewModel.getClaimApprovalDetailsUseCase.invoke(claimId, context)
}
