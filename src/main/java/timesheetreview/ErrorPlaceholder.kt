package timesheetreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.timesheet.ui2.PelviVanViewModel
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator

/**
 * The error slot of the approval screen's request states (PelviVanScreen2): once for each new
 * [message], the loading dialog goes, the message is put in [messageState] and [onShowMessage]
 * opens its dialog, and the failed request's state is cleared: kind 2 the decision's, 3 the
 * reroute's, 4 the rating's. Written from its caller.
 */
class ErrorPlaceholder(
    private val loader: FormNavigator,
    private val onShowMessage: () -> Unit,
    private val viewModel: PelviVanViewModel,
    private val messageState: MutableState<String?>,
    private val kind: Int,
) : (String, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(message: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(message) }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Content(message: String) {
        LaunchedEffect(message) {
            loader.dismiss()
            messageState.value = message
            onShowMessage()
            when (kind) {
                2 -> viewModel.clearApprovalState()
                3 -> viewModel.clearRerouteState()
                else -> viewModel.rateUiState.value = UIState()
            }
        }
    }
}
