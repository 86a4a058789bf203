/*
 * Runs the peers fetch on the IO dispatcher, then publishes its result to updateFormState as
 * UIState(false, data); any throwable from the fetch goes to ErrorHandler together with
 * updateFormState.
 */
package app.form

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun LoadPeersCoroutine(viewModel: RerouteViewModel) {
    try {
        val result = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) { FetchPeersCoroutine(result, viewModel) }
        viewModel.updateFormState.value = UIState(false, data = result.element)
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, viewModel.updateFormState)
    }
}
