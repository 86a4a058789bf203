/*
 * Forwards a single claim detail to updateClaimUseCase and returns its result unchanged.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.jaldelio.domain.model.ClaimRequest

internal suspend fun JaldeLioViewModel.updateClaimCoroutine(claimDetailRequest: ClaimRequest.ClaimDetailRequest) =
    updateClaimUseCase.invoke(claimDetailRequest)
