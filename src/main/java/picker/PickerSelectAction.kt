package picker

import androidx.compose.runtime.MutableState
import app.candidate.ui.ApplyDialogType

/** A picker that no app could open (kind 4): its [message] shows in the screen's error dialog ([showDialog]). */
@Suppress("UNUSED_PARAMETER")
class PickerSelectAction(
    private val showDialog: () -> Unit,
    private val dialogType: MutableState<ApplyDialogType>,
    private val message: MutableState<String>,
    kind: Int,
) : (String) -> Unit {
    override fun invoke(error: String) {
        dialogType.value = ApplyDialogType.ERROR
        message.value = error
        showDialog()
    }
}
