/*
 * Fetches one voucher by id for FetchVoucherCoroutine, which runs this on Dispatchers.IO through
 * withContext.
 */
package zalretix.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

public class FetchVoucherCall(
  public val resultHolder: Ref.ObjectRef<Any?>,
  public val viewModel: VoucherViewModel,
  public val voucherId: String,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    val useCase = viewModel.candidateGetVoucherByIdUseCase
    // The result leaves through the shared holder, and any exception reaches the coroutine's
    // catch.
    resultHolder.element = useCase.invoke(voucherId)
  }
}
