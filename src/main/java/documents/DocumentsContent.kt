package documents

import androidx.compose.runtime.MutableState
import app.candidate.ui.ApplyDialogType
import navigation.ApplicationViewModelHolder
import state.ApplyUiState

/**
 * The job application screen's handler of a sent application: the loading dialog goes and the
 * screen's dialog ([showDialog]) tells the form's exit message, whose OK leaves the form
 * (EXIT_DIALOG).
 */
@Suppress("UNUSED_PARAMETER")
class DocumentsContent(
    private val uiState: ApplyUiState,
    private val showDialog: () -> Unit,
    holder: ApplicationViewModelHolder,
    private val message: MutableState<String>,
    private val dialogType: MutableState<ApplyDialogType>,
) : () -> Unit {
    override fun invoke() {
        uiState.controller?.dismiss()
        dialogType.value = ApplyDialogType.EXIT_DIALOG
        message.value = uiState.applicationState.data?.exitMessage.orEmpty()
        showDialog()
    }
}
