package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.candidate.ui.ApplyDialogType
import navigation.ApplicationViewModelHolder

/**
 * The job application screen's dialog's confirm (kind 14): it closes the dialog ([onClose]); after
 * the question whether to leave (EXIT_CONFIRM) or the sent application's message (EXIT_DIALOG) the
 * form closes too.
 */
@Suppress("UNUSED_PARAMETER")
class DialogConfirmAction(
    private val onClose: () -> Unit,
    private val holder: ApplicationViewModelHolder,
    private val dialogType: MutableState<ApplyDialogType>,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClose()
        if (dialogType.value == ApplyDialogType.EXIT_CONFIRM || dialogType.value == ApplyDialogType.EXIT_DIALOG) {
            holder.navigationAction?.invoke()
        }
    }
}
