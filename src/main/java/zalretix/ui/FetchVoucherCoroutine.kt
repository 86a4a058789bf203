package zalretix.ui

import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.cancellation.CancellationException
import errors.ErrorHandler

public class FetchVoucherCoroutine(
  public val viewModel: VoucherViewModel,
  public val voucherId: String,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    try {
      Ref.ObjectRef<Any?>().also { holder ->
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        val call = FetchVoucherCall(holder, viewModel, voucherId)
        // holder.element is read only after this call returns. Anything thrown here lands in the
        // catch, which publishes its error.
        withContext(dispatcher, call)
        viewModel.voucherState.value = UIState(false, data = holder.element)
      }
    } catch (e: Throwable) {
      // On a failure, end loading with its error; cancellation ends loading and still propagates
      viewModel.voucherState.value = if (e is CancellationException) UIState(false) else ErrorHandler.errorState(e)
      if (e is CancellationException) throw e
    }
  }
}
