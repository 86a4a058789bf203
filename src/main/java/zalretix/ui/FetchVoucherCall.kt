package zalretix.ui

import fi.D_2
import kotlin.jvm.internal.Ref

public class FetchVoucherCall(
  public val resultHolder: Ref.ObjectRef<Any?>,
  public val viewModel: VoucherViewModel,
  public val voucherId: String,
) : suspend (D_2) -> Unit {
  public override suspend fun invoke(scope: D_2) {
    val useCase = viewModel.candidateGetVoucherByIdUseCase
    // The result goes out through the holder. FetchVoucherCoroutine reads it afterwards.
    resultHolder.element = useCase.invoke(voucherId)
  }
}
