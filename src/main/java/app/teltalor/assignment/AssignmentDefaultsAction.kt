/*
 * Fills in defaults on the assignment held in assignmentState and does nothing to it while that
 * state is null. With no client name, the first client is picked and the template is emptied, so
 * the next check copies in the first template with startDate today and endDate one year later,
 * both as dd/MM/yyyy. onAssignmentChanged can fire twice: first with the passed assignment when
 * notifyOnSave is set, then again after a template default is applied.
 */
package app.teltalor.assignment

import androidx.compose.runtime.MutableState
import com.lordazo.features.teltalor.domain.model.ClientTemplateList
import com.lordazo.features.teltalor.domain.model.NewAssignment
import java.time.LocalDate
import app.ui.dialog.DateTimeUtils

suspend fun AssignmentDefaultsAction(
    notifyOnSave: Boolean,
    onAssignmentChanged: (NewAssignment) -> Unit,
    assignment: NewAssignment,
    clients: MutableList<ClientTemplateList>,
    templates: MutableList<MutableMap<String, Any?>>,
    assignmentState: MutableState<NewAssignment?>,
) {
    // Notify immediately if requested
    if (notifyOnSave) onAssignmentChanged(assignment)
    assignmentState.value?.let { a ->
        // Default to the first client when none is set
        if (a.client.name.isEmpty() && clients.isNotEmpty()) {
            a.client = clients[0]
            a.template = mutableMapOf()
        }
        // Default to the first template, valid from today for one year
        if (assignmentState.value!!.template.isEmpty() && templates.isNotEmpty()) {
            // toMutableMap makes a new map, so the dates are not written into templates[0].
            val map: MutableMap<String, Any?> =
                templates[0].toMutableMap()
            map["startDate"] =
                DateTimeUtils.formatDateOrToday(
                    flags = DateTimeUtils.FORMAT_USE_CURRENT, pattern = "dd/MM/yyyy", date = LocalDate.now()
                )
            val newDate: LocalDate =
                LocalDate.now().plusYears(1)
            val formattedEndDate: String =
                DateTimeUtils.formatDateOrToday(0, "dd/MM/yyyy", newDate)
            map["endDate"] = formattedEndDate
            assignmentState.value!!.template = map
            onAssignmentChanged(assignmentState.value!!)
        }
    }
}
