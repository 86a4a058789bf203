package app.ui3

import androidx.compose.runtime.Composer
import com.lordazo.features.core.domain.model.UIState

/**
 * [ComposeHelpers.ErrorContent] as compiled-form Kotlin callers call it: a request's state, its
 * three slots (the error flag's, the error message's, and the loading flag's with the data), the
 * composer and the change bits. Kotlin can't hand a composer to a composable; ComposeHelpersCalls does
 * (and takes the slots as they come: Kotlin's cast to a function type refuses Compose's lambdas).
 */
fun HomeScreen(uiState: UIState<*>, onError: Any, onMessage: Any, onResult: Any, composer: Composer, changed: Int) =
    ComposeHelpersCalls.ErrorContent(uiState, onError, onMessage, onResult, composer, changed)
