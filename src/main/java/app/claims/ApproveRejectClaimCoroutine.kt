/*
 * Runs the view model's approve-or-reject use case on a request map, leaving its result in the
 * shared reference for the caller to read afterward.
 */
package app.claims

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ApproveRejectClaimCoroutine(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val viewModel: ManagerClaimsViewModel,
    private val requestMap: Map<String, Any>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.managerApproveRejectClaimUseCase
        resultRef.element = useCase.invoke(requestMap)
    }
}
