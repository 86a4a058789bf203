package forms

import androidx.compose.runtime.MutableState
import app.candidate.ui.ApplyDialogType
import navigation.ApplicationViewModelHolder
import state.ApplyUiState

/**
 * The job application screen's handler of a refused application (kind 3): the loading dialog goes
 * and the screen's dialog ([showDialog]) tells the backend's [message] as an error.
 */
@Suppress("UNUSED_PARAMETER")
class ProfileFormContent(
    private val uiState: ApplyUiState,
    private val showDialog: () -> Unit,
    holder: ApplicationViewModelHolder,
    private val message: MutableState<String>,
    private val dialogType: MutableState<ApplyDialogType>,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        uiState.controller?.dismiss()
        dialogType.value = ApplyDialogType.ERROR
        message.value = uiState.contentState.errorMessage.orEmpty()
        showDialog()
    }
}
