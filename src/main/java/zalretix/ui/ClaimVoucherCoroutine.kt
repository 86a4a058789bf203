package zalretix.ui

import com.lordazo.features.zalretix.domain.model.VoucherRequest
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.cancellation.CancellationException
import errors.ErrorHandler

public class ClaimVoucherCoroutine(
  public val viewModel: VoucherViewModel,
  public val `request`: VoucherRequest,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    try {
      Ref.ObjectRef<Any?>().also { holder ->
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        val call = ClaimVoucherCall(holder, viewModel, request)
        // holder.element is read only after this call returns. Anything thrown here lands in the
        // catch, which publishes its error.
        withContext(dispatcher, call)
        viewModel.claimState.value = UIState(false, data = holder.element)
      }
    } catch (e: Throwable) {
      // On a failure, end loading with its error; cancellation ends loading and still propagates
      viewModel.claimState.value = if (e is CancellationException) UIState(false) else ErrorHandler.errorState(e)
      if (e is CancellationException) throw e
    }
  }
}
