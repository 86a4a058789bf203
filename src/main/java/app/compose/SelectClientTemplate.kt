package app.compose

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ManagerViewModel.selectClientTemplate(templateName: String?, startDate: String?, endDate: String?, shiftPatternId: String?) {
    try {
        val clients = withContext(Dispatchers.IO) {
            loadClients()
        }

        if (templateName!=null) {
            // Throws when no client name matches ignoring case; the error goes to clientsState.
            val clientName = clients.first { template ->
                template.name.equals(templateName, ignoreCase = true)
            }

            val clientAssignment =
                listOf(NewAssignment(client = clientName))
            // Replaces any existing assignments with exactly one for this client.
            attachmentsState.value = clientAssignment

            // Loads the templates of the chosen client.
            loadTemplatesForClient(clientName.id, startDate, endDate, shiftPatternId)

        } else {
            //For no jobTemplate, populate the Client Assignment with first client in the list
            val clientAssignment =
                listOf(NewAssignment(client = clients[0]))
            attachmentsState.value = clientAssignment
            // Without a template name the dates are dropped; an empty client list throws here.
            loadTemplatesForClient(clients[0].id, null, null, shiftPatternId)
        }

        // Clients are published only after the template load above returns.
        clientsState.value = UIState(isLoading = false, data = clients)
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, clientsState)
    }
}
