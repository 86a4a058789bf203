/*
 * Runs a staff search on the IO dispatcher, by NRIC or by free text depending on isNric, and
 * publishes the result or the failure to staffListState.
 */
package app.pelvivan.ui

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class SearchStaffsTask(
    private val viewModel: PelviVanViewModel,
    private val isNric: Boolean,
    private val query: String
) {
    suspend operator fun invoke() {
        val resultRef = Ref.ObjectRef<Any?>()
        try {
            withContext(Dispatchers.IO) {
                SearchStaffsWithQuery(isNric, query, resultRef, viewModel).invoke()
            }
            // KeywordSearchFlowHandler reads this state to count associate names before it decides
            // whether to search again.
            viewModel.staffListState.value = UIState(
                isLoading = false, data = resultRef.element)
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, viewModel.staffListState)
        }
    }
}
