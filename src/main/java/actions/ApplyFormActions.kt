package actions

import android.net.Uri
import androidx.compose.runtime.MutableState
import navigation.ApplicationViewModelHolder
import state.ApplyUiState

/**
 * The job application screen's handler of a sending application (kind 4): the screen's loading
 * dialog ([uiState]'s controller) shows until the answer comes.
 */
@Suppress("UNUSED_PARAMETER")
class HeaderContent(private val kind: Int, private val uiState: ApplyUiState, holder: ApplicationViewModelHolder) : () -> Unit {
    override fun invoke() {
        uiState.controller?.show()
    }
}

/** The retry of a failed load (kind 17): the candidate's profile and the form of [templateId] load again. */
@Suppress("UNUSED_PARAMETER")
class RetryAction(kind: Int, private val holder: ApplicationViewModelHolder, private val templateId: String) : () -> Unit {
    override fun invoke() = holder.loadForm(templateId)
}

/** Keeps a uri in [state] as text (kind 16: the file that the camera will write its photo to). */
@Suppress("UNUSED_PARAMETER")
class SetValueAction(private val state: MutableState<String>, kind: Int) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        state.value = uri.toString()
    }
}
