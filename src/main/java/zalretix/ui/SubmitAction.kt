package zalretix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import voucheractions.VoucherDetailsActions as AttachmentController
import com.lordazo.features.core.domain.model.UIState

public class SubmitAction(
  public val viewModel: AttachmentController,
  public val onSubmit: () -> Unit,
  public val textState: MutableState<String>,
  public val kind: Int,
) : (String, Composer, Int) -> Unit {
  override fun invoke(p1: String, p2: Composer, p3: Int) {
    // When bits 0xe of p3 are zero, fill them from g(p1): 4 if true, otherwise 2. For example,
    // p3=0 with g false gives 2.
    val changed = if ((p3 and 0xe) == 0) p3 or (if ((p2 as Composer).changed(p1)) 4 else 2) else p3
    // Skip the body when the input is unchanged and the composer allows skipping
    if ((changed and 0x5b) == 18 && (p2 as Composer).skipping) {
      p2.skipToGroupEnd()
      return
    }
    when (kind) {
      0 -> run {
        // markHandled runs first. The matching state is reset to a fresh UIState only after onSubmit.
        viewModel.markHandled()
        textState.value = p1
        onSubmit()
        viewModel.viewModel.claimState.value = UIState()
      }
      else -> run {
        viewModel.markHandled()
        textState.value = p1
        onSubmit()
        viewModel.viewModel.redeemState.value = UIState()
      }
    }
  }
}
