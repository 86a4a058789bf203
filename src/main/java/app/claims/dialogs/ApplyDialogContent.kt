package app.claims.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.jaldelio.viewmodel.JaldeLioViewModel
import forms.FormNavigator

/**
 * The error content of the claim review's submit (its kind 2): the loading dialog closes, the
 * message goes to [pendingState], which the review's status dialog shows, and the submit's state is
 * reset so that it can be sent again.
 */
class ApplyDialogContent(
    private val dialogState: FormNavigator,
    private val onDismiss: () -> Unit,
    private val viewModel: JaldeLioViewModel,
    private val pendingState: MutableState<String?>,
    private val kind: Int,
) : Function3<String, Composer, Int, Unit> {
    override fun invoke(message: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            LaunchedEffect(message) {
                dialogState.dismiss()
                pendingState.value = message
                viewModel.resetSubmitState()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
