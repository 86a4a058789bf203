/*
 * Sends a manager's approve or reject decision for one claim and, on success, updates the view
 * model so the claim leaves the pending list. The request body is built here. The use case runs on
 * the IO dispatcher through ApproveRejectClaimCoroutine, and its result is read back from a shared
 * reference after that call returns.
 */
package app.claims

import app.types.ApprovalAction
import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managerclaim.domain.model.ManagerClaimsBodyRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubmitClaimDecision(
    private val claimId: String,
    private val approve: Boolean,
    private val payNoBill: Boolean,
    private val remarks: String,
    private val rejectionRemarks: String,
    private val viewModel: ManagerClaimsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * On any failure, the error goes to _payNoBills, the decision's state, and the claim stays in
     * the list, because the removal is skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resultRef = Ref.ObjectRef<Any?>()
            // The pay-no-bill flag and the remarks are sent as a nested map under the PAY_NO_BILL
            // key, not as top-level entries.
            val requestMap = mapOf(
                ManagerClaimsBodyRequest.ACTIVE.value to payNoBill,
                ManagerClaimsBodyRequest.REMARKS.value to remarks,
            )
            val actionValue = if (approve) ApprovalAction.APPROVE.value else ApprovalAction.REJECT.value
            val pairs = ArrayList<Pair<String, Any>>()
            pairs.add(ManagerClaimsBodyRequest.CLAIM_ID.value to claimId)
            pairs.add(ManagerClaimsBodyRequest.ACTION.value to actionValue)
            pairs.add(ManagerClaimsBodyRequest.PAY_NO_BILL.value to requestMap)
            // rejection remarks are only sent when some were entered
            if (rejectionRemarks.length > 0) {
                pairs.add(ManagerClaimsBodyRequest.REJECTION_REMARKS.value to rejectionRemarks)
            }
            val map = pairs.toMap()
            val coroutine = ApproveRejectClaimCoroutine(resultRef, viewModel, map)
            // resultRef.element is read only after withContext returns, so the use case has set it
            // by then.
            withContext(Dispatchers.IO) { coroutine.invoke(this) }
            viewModel._payNoBills.value = UIState(isLoading = false, data = resultRef.element)
            // The decided claim is filtered out by id locally instead of being fetched again. If
            // the pending data is null, it stays null, and isLoading takes UIState's default.
            viewModel._pendingClaims.value = UIState(data = viewModel._pendingClaims.value.data?.filter { it.id != claimId })
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, viewModel._payNoBills)
        }
    }
}
