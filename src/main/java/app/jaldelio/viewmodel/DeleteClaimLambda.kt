/*
 * Runs the view model's delete-claim use case for one claim and stores its untyped response in the
 * caller's holder, to be read after the call returns.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.jaldelio.domain.model.ClaimRequest
import kotlin.jvm.internal.Ref

internal class DeleteClaimLambda(
    val resultHolder: Ref.ObjectRef<Any?>,
    val this_: JaldeLioViewModel,
    val claimRequest: ClaimRequest.ClaimDetailRequest
) {
    suspend operator fun invoke(): Unit {
        val resBody = this_.deleteClaimUseCase(claimRequest)
        resultHolder.element = resBody
    }
}
