/*
 * Fetches the profile on the IO dispatcher into a Ref so the value can leave the withContext
 * block. It then publishes the value as a UIState in profileState, and any thrown error is passed
 * to ErrorHandler along with profileState.
 */
package app.chat2

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

suspend fun ChatStateLoadCoroutine(viewModel: ChatViewModel) {
    val result = Ref.ObjectRef<Any?>()

    try {
        withContext(Dispatchers.IO) {
            ChatProfileFetchCoroutine(result, viewModel)
        }
        viewModel.profileState.value =
            UIState(false, data = result.element)
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.profileState)
    }
}
