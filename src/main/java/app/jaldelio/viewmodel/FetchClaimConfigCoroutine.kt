/*
 * Calls the claim-configuration use case with the request and writes the claimConfiguration of its
 * result into the caller's ref, whose nullable type lets a missing configuration be stored.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.jaldelio.domain.model.ClaimConf
import com.lordazo.features.jaldelio.domain.model.ClaimConfigurationRequest
import kotlin.jvm.internal.Ref

suspend fun fetchClaimConfigCoroutine(
    claimRef: Ref.ObjectRef<ClaimConf?>,
    viewModel: JaldeLioViewModel,
    request: ClaimConfigurationRequest
) {
    // Only the claimConfiguration field of the result is kept.
    claimRef.element = viewModel.getClaimConfigurationUseCase.invoke(request).claimConfiguration
}
