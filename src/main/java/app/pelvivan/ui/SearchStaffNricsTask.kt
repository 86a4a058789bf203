/*
 * Runs the NRIC search on the IO dispatcher and publishes the result, or the failure, to
 * assignmentsState. KeywordSearchFlowHandler sets that state to loading before launching this
 * task.
 */
package app.pelvivan.ui

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class SearchStaffNricsTask(
    private val viewModel: PelviVanViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        val resultRef = Ref.ObjectRef<Any?>()
        try {
            withContext(Dispatchers.IO) {
                SearchStaffNrics(query, resultRef, viewModel).invoke()
            }
            // This is reached only when the search returned, so the holder contains its result.
            viewModel.assignmentsState.value = UIState(
                isLoading = false, data = resultRef.element)
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, viewModel.assignmentsState)
        }
    }
}
