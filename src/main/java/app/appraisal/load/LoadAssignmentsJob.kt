/*
 * Fetches the assignments popup for one client on the IO dispatcher, drops entries whose
 * associateId matches the given associate, flags entries whose id is in selectedIds, and puts the
 * flagged ones first. The list goes into assignmentsPopupState; other failures go there through
 * ErrorHandler.
 */
package app.appraisal.load

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAssignmentsJob(
    viewModel: AppraisalViewModel,
    clientId: String,
    associateId: String,
    selectedIds: List<String>
) {
    try {
        val assignments = withContext(Dispatchers.IO, {
            // The client is passed inside a "clientId:<id>;" query string, not as a separate
            // argument.
            val popup = viewModel.getAssignmentsPopupUseCase("clientId:$clientId;")
            // Leave out the associate's own entry and mark the already selected ones
            popup!!.assignmentList
                .filter { it.associateId != associateId }
                .map { assignment ->
                    if (selectedIds.contains(assignment.id)) {
                        // map hands back the same objects, so the flag is set on the popup's own
                        // assignment instances.
                        assignment.isSelected = true
                    }
                    assignment
                }
                .sortedWith(compareByDescending { it.isSelected })
        })
        viewModel.assignmentsPopupState.value = UIState(false, data = assignments)
    } catch (e: CancellationException) {
        throw e
    } catch (th: Throwable) {
        ErrorHandler.handleError(th, viewModel.assignmentsPopupState)
    }
}
