package zalretix.ui

import J0.X
import J0.d_2
import J0.l0_2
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
   * Fetch, claim and redeem each write their own state, so their results don't overwrite one
   * another. Each state starts as a default UIState.
   */
  public val voucherState: l0_2<UIState<Any>> = d_2.O(UIState<Any>(), X.f)

  public val redeemState: l0_2<UIState<Any>> = d_2.O(UIState<Any>(), X.f)

  public val claimState: l0_2<UIState<Any>> = d_2.O(UIState<Any>(), X.f)
}
