/*
 * Loads FAQ categories on Dispatchers.IO, then publishes them in uiState with isLoading false. Any
 * Throwable from the load goes to ErrorHandler.handleError along with uiState.
 */
package app.jobdetail.ui

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.model.FaqCategory
import errors.ErrorHandler
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFaqs(viewModel: FaqViewModel) {
    try {
        // The ObjectRef carries the list out of the withContext block; if loadFaqCategories
        // throws, it is never read.
        val faqResult = ObjectRef<List<FaqCategory>>()
        val dispatcher = Dispatchers.IO
        withContext(dispatcher) { loadFaqCategories(faqResult, viewModel) }
        val newUiState = UIState(
            isLoading = false,
            data = faqResult.element
        )
        viewModel.uiState.value = newUiState
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, viewModel.uiState)
    }
}
