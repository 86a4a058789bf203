package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.lordazo.features.core.domain.model.UIState

/**
 * Hands one request's [state] to the content for its case, during composition: [onUnauthorized]
 * when the server refused the session (401), [onError] with the error's message, else [onData]
 * with the loading flag and the data (null until it comes). The contents are compiled composable
 * bodies (the settings' password form's), called with the composer.
 */
@Composable
fun HandleUiState(
    state: UIState<*>,
    onUnauthorized: Function2<Composer, Int, Any?>,
    onError: Function3<String, Composer, Int, Any?>,
    onData: Function4<Boolean, Any?, Composer, Int, Any?>,
) {
    val message = state.errorMessage
    val composer = currentComposer
    // Each case in its own group, as the slots that a content reads differ from case to case.
    when {
        state.errorCode == 401 -> { composer.startReplaceGroup(1); onUnauthorized(composer, 0) }
        message != null -> { composer.startReplaceGroup(2); onError(message, composer, 0) }
        else -> { composer.startReplaceGroup(3); onData(state.isLoading, state.data, composer, 0) }
    }
    composer.endReplaceGroup()
}
