package zalretix.ui

import J0.d0_2
import J0.m_2
import J0.q_2
import attachment.AttachmentController
import com.lordazo.features.core.domain.model.UIState

public class SubmitAction(
  public val viewModel: AttachmentController,
  public val onSubmit: () -> Unit,
  public val textState: d0_2<String>,
  public val kind: Int,
) : (String, m_2, Int) -> Unit {
  override fun invoke(p1: String, p2: m_2, p3: Int) {
    // When bits 0xe of p3 are zero, fill them from g(p1): 4 if true, otherwise 2. For example,
    // p3=0 with g false gives 2.
    val changed = if ((p3 and 0xe) == 0) p3 or (if ((p2 as q_2).g(p1)) 4 else 2) else p3
    // Skip the body when the input is unchanged and the composer allows skipping
    if ((changed and 0x5b) == 18 && (p2 as q_2).D()) {
      app.support2.Q()
      return
    }
    when (kind) {
      0 -> run {
        // prepare runs first. The matching state is reset to a fresh UIState only after onSubmit.
        viewModel.prepare()
        textState.value = p1
        onSubmit()
        (viewModel.owner as VoucherViewModel).claimState.value = UIState()
      }
      else -> run {
        viewModel.prepare()
        textState.value = p1
        onSubmit()
        (viewModel.owner as VoucherViewModel).redeemState.value = UIState()
      }
    }
  }
}
