package app.jaldelio.viewmodel

import com.lordazo.features.jaldelio.domain.model.ClaimRequest
import kotlin.jvm.internal.Ref

internal suspend fun JaldeLioViewModel.submitClaims(
    requests: Ref.ObjectRef<Any?>,
    claimRequest: ClaimRequest
) {
    requests.element = submitClaimsUseCase(
        body = claimRequest
    )
}
