package app.settings.password

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The password form's content for the request that gives the current password: once it has come
 * (a text), it fills [passwordState]; a load that ended with nothing asks [onRetry] again.
 */
class PasswordRetryContent(
    private val onRetry: () -> Unit,
    private val passwordState: MutableState<String>,
    private val kind: Int,
) : Function4<Boolean, Any?, Composer, Int, Unit> {
    override fun invoke(isLoading: Boolean, data: Any?, composer: Composer, changed: Int) {
        if (data is String && passwordState.value != data) passwordState.value = data
        else if (!isLoading && data == null) onRetry()
    }
}
