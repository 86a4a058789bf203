package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.lordazo.features.core.domain.model.UIState

/**
 * Runs one of three handlers each time [state] changes: [onLoading] while it loads, [onError] when it
 * failed, [onSuccess] otherwise (the weekly roster reacts so to its shift patterns and to the result
 * of an assignment).
 */
@Composable
fun UIStateContent(state: UIState<*>, onLoading: () -> Unit, onError: () -> Unit, onSuccess: () -> Unit) {
    LaunchedEffect(state) {
        when {
            state.isLoading -> onLoading()
            state.hasError -> onError()
            else -> onSuccess()
        }
    }
}
