package app.ui3

import androidx.compose.runtime.Composable
import com.lordazo.features.core.domain.model.UIState

/**
 * Composables shared by the screens that show one request's state.
 */
object ComposeHelpers {

    /**
     * Lays out one request's state through three slots:
     * onSnackbarClick gets whether the state holds an error, for the error dialog;
     * onRetryClick gets the error's message ("" when it has none) and is called only on an error;
     * onBackClick gets whether the request is loading and the data, for the loading dialog and
     * for acting on the result.
     */
    @JvmStatic
    @Composable
    fun <T> ErrorContent(
        uiState: UIState<T>,
        onSnackbarClick: @Composable (Boolean) -> Unit,
        onRetryClick: @Composable (String) -> Unit,
        onBackClick: @Composable (Boolean, T?) -> Unit,
    ) {
        onSnackbarClick(uiState.hasError)
        if (uiState.hasError) {
            onRetryClick(uiState.errorMessage ?: "")
        }
        onBackClick(uiState.isLoading, uiState.data)
    }

    /** The same as [ErrorContent]. */
    @JvmStatic
    @Composable
    fun <T> UiStateContent(
        uiState: UIState<T>,
        onSnackbarClick: @Composable (Boolean) -> Unit,
        onRetryClick: @Composable (String) -> Unit,
        onBackClick: @Composable (Boolean, T?) -> Unit,
    ) = ErrorContent(uiState, onSnackbarClick, onRetryClick, onBackClick)

    /** The same as [ErrorContent]. */
    @JvmStatic
    @Composable
    fun <T> StateContent(
        uiState: UIState<T>,
        onSnackbarClick: @Composable (Boolean) -> Unit,
        onRetryClick: @Composable (String) -> Unit,
        onBackClick: @Composable (Boolean, T?) -> Unit,
    ) = ErrorContent(uiState, onSnackbarClick, onRetryClick, onBackClick)
}
