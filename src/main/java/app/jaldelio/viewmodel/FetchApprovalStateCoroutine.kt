/*
 * Loads a claim's approval details on the IO dispatcher and publishes them in
 * approvalDetailsState, using a ref to carry the result out of the withContext block.
 */
package app.jaldelio.viewmodel

import android.content.Context
import errors.ErrorHandler
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun fetchApprovalStateCoroutine(
    viewModel: JaldeLioViewModel,
    claimId: String,
    context: Context
) {
    val otherStaffRef = Ref.ObjectRef<Any?>()
    try {
        withContext(Dispatchers.IO) { fetchApprovalDetailsCoroutine(otherStaffRef, viewModel, claimId, context) }
        // Runs only after the IO block returns, so the ref already holds the fetched details,
        // which are published with loading false.
        viewModel.approvalDetailsState.value = UIState(false, data = otherStaffRef.element)
    } catch (e: Throwable) {
        // Any throwable, including one from the IO fetch, is reported through approvalDetailsState.
        ErrorHandler.handleError(e, viewModel.approvalDetailsState)
    }
}
