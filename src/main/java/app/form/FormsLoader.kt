package app.form

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FormsLoader(
    private val viewModel: FormsViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            val result = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            // This runs the loader on dispatcher Dispatchers.IO and waits for it. Any exception from the
            // use case is caught below and posted as the error state.
            withContext(Dispatchers.IO) { SubmissionsLoader(result, viewModel).invoke(this) }
            // Success clears refreshing and stores the loaded submissions.
            viewModel.submissionsState.value = UIState(false, data = result.element)
        } catch (th: Throwable) {
            ErrorHandler.handleError(th, viewModel.submissionsState)
        }
    }
}
