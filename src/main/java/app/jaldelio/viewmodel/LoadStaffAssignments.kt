package app.jaldelio.viewmodel

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest
import com.lordazo.features.staffcore.domain.model.Assignment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JaldeLioViewModel.loadStaffAssignments(params: OtherStaffAssignmentRequest) {
    try {
        val items =
            Ref.ObjectRef<Any?>()
        withContext(
            Dispatchers.IO
        ) { filterStaffAssignments(params, items) }
        otherStaffUiState.value = UIState(false, data = items.element as List<Assignment>?)
    } catch (th: Throwable) {
        ErrorHandler.handleError(th, otherStaffUiState)
    }
}
