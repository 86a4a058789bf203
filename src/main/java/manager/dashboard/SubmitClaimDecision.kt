/*
 * Sends a manager's approve or reject decision for one claim and records the outcome in the view
 * model's claim approval state. A request map is built, the use case runs on the IO dispatcher,
 * and then either the result or a converted error is stored.
 */
package manager.dashboard

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managerclaim.domain.model.ManagerClaimsBodyRequest
import app.types.ApprovalAction
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun submitClaimDecision(
    claimId: String,
    isApprove: Boolean,
    remarks: String,
    itemActions: ManagerDashboardViewModel,
) {
    try {
        // For an approval the map holds two entries, the claim id and the approve action. For a
        // rejection it holds three, adding the remarks. The null pair in the approve case is
        // dropped by listOfNotNull.
        val map = listOfNotNull(
            ManagerClaimsBodyRequest.CLAIM_ID.value to claimId,
            ManagerClaimsBodyRequest.ACTION.value to
                if (isApprove) ApprovalAction.APPROVE.value else ApprovalAction.REJECT.value,
            if (!isApprove) ManagerClaimsBodyRequest.REJECTION_REMARKS.value to remarks else null,
        ).toMap()
        // The reference carries the use case result out of the withContext block so it can be
        // stored afterwards.
        val objectRef = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            approveClaimsInvoker(objectRef, itemActions, map)
        }
        // This runs after withContext returns, so the state is written on the caller's context and
        // never from the IO thread.
        itemActions.claimApprovalState = UIState(false, data = objectRef.element)
    } catch (e: Throwable) {
        // Any Throwable from the request, including one raised inside withContext, becomes the
        // error state built by ErrorHandler.
        itemActions.claimApprovalState = ErrorHandler.errorState(e)
    }
}
