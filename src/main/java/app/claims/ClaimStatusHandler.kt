/*
 * Serves as a per-claim callback: each call hands the single claim, wrapped in a one-element list,
 * to the view model's rejectedClaims with true, then sends the navigator a status value chosen by
 * kind.
 */
package app.claims

import app.navigation.routes.RouteNavigator
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.Claim

class ClaimStatusHandler(private val viewModel: ManagerClaimsViewModel, private val onStatus: RouteNavigator, private val kind: Int) : (Claim) -> Unit {
    override fun invoke(claim: Claim) {
        // Kind 0 sends PENDING, 1 sends APPROVED and any other value sends REJECTED, while the
        // view model call is identical in every branch.
        when (kind) {
            0 -> { viewModel.rejectedClaims.invoke(listOf(claim), true); onStatus.invoke(RequestStatus.PENDING.value) }
            1 -> { viewModel.rejectedClaims.invoke(listOf(claim), true); onStatus.invoke(RequestStatus.APPROVED.value) }
            else -> { viewModel.rejectedClaims.invoke(listOf(claim), true); onStatus.invoke(RequestStatus.REJECTED.value) }
        }
    }
}
