package app.form

import app.errors.ErrorStates
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FormsLoader(
    private val viewModel: FormsViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            val result = kotlin.jvm.internal.A_2(0)
            // This runs the loader on dispatcher Dispatchers.IO and waits for it. Any exception from the
            // use case is caught below and posted as the error state.
            withContext(Dispatchers.IO, SubmissionsLoader(result, viewModel))
            // Success clears refreshing and stores the loaded submissions.
            viewModel.submissionsState.setValue(UIState(false, data = result.a))
        } catch (th: Throwable) {
            ErrorStates.postError(th, viewModel.submissionsState)
        }
    }
}
