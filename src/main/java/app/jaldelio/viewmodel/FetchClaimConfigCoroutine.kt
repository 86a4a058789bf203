package app.jaldelio.viewmodel

import com.lordazo.features.jaldelio.domain.model.ClaimConfiguration
import com.lordazo.features.jaldelio.domain.model.ClaimConfigurationRequest
import kotlin.jvm.internal.Ref

suspend fun fetchClaimConfigCoroutine(
    claimRef: Ref.ObjectRef<ClaimConfiguration?>,
    viewModel: JaldeLioViewModel,
    request: ClaimConfigurationRequest
) {
    // Only the claimConfiguration field of the result is kept, and it may be null.
    claimRef.element = viewModel.getClaimConfigurationUseCase.invoke(request).claimConfiguration
}
