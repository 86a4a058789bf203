/*
 * Handles a choice from the manager list with a reason: the chosen index picks a manager, whose id
 * and this form's id form a RerouteRequest sent through the view model.
 */
package app.forms2

import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import viewmodel.FormViewModel

class ActionCallback(
    private val managers: List<Manager>,
    private val formId: String,
    private val viewModel: FormViewModel,
    private val onSuccess: () -> Unit
) : (@ParameterName(name = "which") Int, @ParameterName(name = "reason") String) -> Unit {
    override fun invoke(which: Int, reason: String) {
        // which must be a valid index into managers, or the lookup throws before any state
        // changes.
        val managerId = managers[which].id
        val request = RerouteRequest(formIds = arrayListOf(formId), clientManagerId = managerId, reRouteReason = reason)
        // formDataState is set to a loading UIState before reroute is called, and onSuccess runs
        // right after reroute returns.
        viewModel.formDataState.value = UIState(isLoading = true)
        viewModel.reroute(request)
        onSuccess()
    }
}
