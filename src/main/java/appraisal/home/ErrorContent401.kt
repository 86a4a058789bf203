package appraisal.home

import android.support.v4.media.session.SharedComposables
import androidx.compose.runtime.Composable

/**
 * [retryContent] and over it, when [shouldShow], the error [errorMessage]: its button hands a refused
 * session ([is401Error]) to [onGoToLogin] and any other error to [onRetryAll] (SharedComposables.ErrorContainer's frame).
 */
@Composable
fun ErrorContent401(
    shouldShow: Boolean,
    is401Error: Boolean,
    errorMessage: String,
    onGoToLogin: () -> Unit,
    onRetryAll: () -> Unit,
    retryContent: @Composable () -> Unit,
) = SharedComposables.ErrorContainer(shouldShow, is401Error, errorMessage, onGoToLogin, null, onRetryAll, retryContent)
