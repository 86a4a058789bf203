/*
 * Fetches a claim by id through the claim use case and stores it in the caller's ref.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.core.domain.model.Claim
import kotlin.jvm.internal.Ref

suspend fun fetchClaimCoroutine(
    resultRef: Ref.ObjectRef<Claim>,
    viewModel: JaldeLioViewModel,
    claimId: String
) {
    resultRef.element = viewModel.getClaimUseCase.invoke(claimId)
}
