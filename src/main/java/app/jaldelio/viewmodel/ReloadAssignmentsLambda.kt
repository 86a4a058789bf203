package app.jaldelio.viewmodel

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReloadAssignmentsLambda(
    val this_: JaldeLioViewModel
) {
    /**
     * Publishes the filtered assignments to assignmentsState. A failure in loading or filtering
     * goes to ErrorHandler with that same state.
     */
    suspend operator fun invoke(): Unit {
        runCatching {
            val resultHolder = Ref.ObjectRef<List<Assignment>?>()
            withContext(Dispatchers.IO) {
                LoadAssignmentsLambda(resultHolder, this_)()
            }
            val response = resultHolder.element
            this_.assignmentsState.value = UIState(isLoading = false, data = response)
        }.getOrElse { ex -> ErrorHandler.handleError(ex, this_.assignmentsState) }
    }
}
