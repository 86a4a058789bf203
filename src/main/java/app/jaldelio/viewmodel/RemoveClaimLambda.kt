package app.jaldelio.viewmodel

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.model.ClaimRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveClaimLambda(
    val this_: JaldeLioViewModel,
    val claim: Claim
) {
    suspend operator fun invoke(): Unit {
        // Drop the claim from the shown list before the delete request is sent
        this_.claimsState.value = this_.claimsState.value.copy(data = (this_.claimsState.value.data as List<Claim>?)?.filter { it.id != claim.id })
        // If the delete fails, the claim stays removed from claimsState. The error is reported
        // only through deleteClaimState.
        runCatching {
            val claimRequest = ClaimRequest.ClaimDetailRequest(claimId = claim.id)
            val resultHolder = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) {
                DeleteClaimLambda(resultHolder, this_, claimRequest)()
            }
            val response = resultHolder.element
            this_.deleteClaimState.value = UIState(isLoading = false, data = response)
        }.getOrElse { ex -> ErrorHandler.handleError(ex, this_.deleteClaimState) }
    }
}
