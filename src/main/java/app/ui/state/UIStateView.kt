package app.ui.state

import androidx.compose.runtime.Composable
import com.lordazo.features.core.domain.model.UIState

/** Shows one of three views for [state]: [loading] while it loads, [error] when it failed, [success] once it holds data. */
@Composable
fun UIStateView(state: UIState<*>, loading: @Composable () -> Unit, error: @Composable () -> Unit, success: @Composable () -> Unit) {
    when {
        state.isLoading -> loading()
        state.hasError -> error()
        state.data != null -> success()
    }
}
