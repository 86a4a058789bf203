package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import com.lordazo.features.core.domain.model.UIState

/**
 * Hands one request's [uiState] to the handler for its case, as the manager's schedule calls it:
 * a refused session (401) to [onError] with true (its sign-in prompt), an error's message to
 * [onLoading] once for each new message, else the loading flag and the data (null until it comes)
 * to [listOnEmptyContent]. The two contents are compiled composable bodies, called with the composer.
 */
@Composable
fun ErrorContent(
    uiState: UIState<*>,
    onError: Function3<Boolean, Composer, Int, Any?>,
    onLoading: (String) -> Any?,
    listOnEmptyContent: Function4<Boolean, Any?, Composer, Int, Any?>,
) {
    val message = uiState.errorMessage
    val composer = currentComposer
    when {
        uiState.errorCode == 401 -> { composer.startReplaceGroup(1); onError(true, composer, 0) }
        message != null -> {
            composer.startReplaceGroup(2)
            LaunchedEffect(message) { onLoading(message) }
        }
        else -> { composer.startReplaceGroup(3); listOnEmptyContent(uiState.isLoading, uiState.data, composer, 0) }
    }
    composer.endReplaceGroup()
}
