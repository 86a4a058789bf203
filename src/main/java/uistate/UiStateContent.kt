package uistate

import androidx.compose.runtime.Composable
import com.lordazo.features.core.domain.model.UIState

/**
 * Shows one of three views for a request's state: [loading] while it loads, [error] once it has
 * failed, and [content] otherwise.
 */
@Composable
fun UiStateContent(
    state: UIState<*>,
    loading: @Composable () -> Unit,
    error: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    when {
        state.isLoading -> loading()
        state.hasError -> error()
        else -> content()
    }
}
