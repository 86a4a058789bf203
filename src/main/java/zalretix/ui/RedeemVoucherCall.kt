package zalretix.ui

import com.lordazo.features.zalretix.domain.model.VoucherRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

public class RedeemVoucherCall(
  public val resultHolder: Ref.ObjectRef<Any?>,
  public val viewModel: VoucherViewModel,
  public val `request`: VoucherRequest,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    val useCase = viewModel.candidateRedeemVoucherUseCase
    // The result goes out through the shared holder, not a return value. RedeemVoucherCoroutine
    // reads it after withContext returns.
    resultHolder.element = useCase.invoke(request)
  }
}
