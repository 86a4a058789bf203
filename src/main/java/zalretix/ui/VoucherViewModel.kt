/*
 * Holds the three voucher use cases and one Compose state per operation. The fetch, claim and
 * redeem coroutines run these use cases on Dispatchers.IO and write the results or errors into
 * voucherState, claimState and redeemState.
 */
package zalretix.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.lordazo.features.zalretix.domain.CandidateClaimVoucherUseCase
import com.lordazo.features.zalretix.domain.CandidateGetVoucherByIdUseCase
import com.lordazo.features.zalretix.domain.CandidateRedeemVoucherUseCase
import com.lordazo.features.core.domain.model.UIState

public class VoucherViewModel(
  public val candidateGetVoucherByIdUseCase: CandidateGetVoucherByIdUseCase,
  public val candidateClaimVoucherUseCase: CandidateClaimVoucherUseCase,
  public val candidateRedeemVoucherUseCase: CandidateRedeemVoucherUseCase,
) : ViewModel() {
  /**
   * Each state starts as a default UIState(). Under the structural equality policy, assigning a
   * value equal to the current one does not count as a change, so readers are not notified.
   */
  public val voucherState: MutableState<UIState<Any>> = androidx.compose.runtime.mutableStateOf(UIState<Any>(), androidx.compose.runtime.structuralEqualityPolicy())

  public val redeemState: MutableState<UIState<Any>> = androidx.compose.runtime.mutableStateOf(UIState<Any>(), androidx.compose.runtime.structuralEqualityPolicy())

  public val claimState: MutableState<UIState<Any>> = androidx.compose.runtime.mutableStateOf(UIState<Any>(), androidx.compose.runtime.structuralEqualityPolicy())
}
