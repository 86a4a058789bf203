/*
 * Fetches cost centers for the given staff id on the IO dispatcher, then publishes them sorted by
 * name to timesheetDetailState. Failures go to the same state through handleError.
 */
package app.clockin.actions

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.CostCenter
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun loadAssignments(
    viewModel: StaffViewModel,
    staffId: String?
) {
    try {


        val result = Ref.ObjectRef<List<CostCenter>>()

        withContext(
            Dispatchers.IO
        ) { fetchCostCentersJob(result, viewModel, staffId) }



        viewModel.timesheetDetailState.value =
            UIState(
                false,
                data = (result.element.sortedBy { it.name })
            )


    } catch (throwable: Throwable) {
        throwable.handleError(
            viewModel.timesheetDetailState
        )
    }
}
