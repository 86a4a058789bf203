/*
 * Optionally fires a refresh. Then, only when entitlements already hold data, it waits 500 ms and
 * replaces their state with a fresh UIState.
 */
package app.compose.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.lordazo.features.core.domain.model.UIState
import staffprofile.ui.ActionDispatcher
import app.jaldelio.viewmodel.JaldeLioViewModel

internal class ResetUiStateAction(
    private val onRefresh: ActionDispatcher,
    private val viewModel: JaldeLioViewModel,
    private val shouldRefresh: MutableState<Boolean>
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldRefresh.value) {
            onRefresh()
        }
        // With no data nothing is reset; the refresh above has already run either way.
        if (viewModel.entitlementsUiState.value.data == null) return else {
            delay(500)
            viewModel.entitlementsUiState.value = UIState()
        }
    }
}
