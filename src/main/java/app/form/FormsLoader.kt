package app.form

import app.errors.ErrorStates
import com.lordazo.features.core.domain.model.UIState
import fi.O_2

class FormsLoader(
    private val viewModel: FormsViewModel,
) : suspend (fi.D_2) -> Unit {

    override suspend fun invoke(scope: fi.D_2) {
        try {
            val result = kotlin.jvm.internal.A_2(0)
            // This runs the loader on dispatcher O_2.c and waits for it. Any exception from the
            // use case is caught below and posted as the error state.
            fi.G_2.G(O_2.c, SubmissionsLoader(result, viewModel))
            // Success clears refreshing and stores the loaded submissions.
            viewModel.submissionsState.setValue(UIState(false, data = result.a))
        } catch (th: Throwable) {
            ErrorStates.postError(th, viewModel.submissionsState)
        }
    }
}
