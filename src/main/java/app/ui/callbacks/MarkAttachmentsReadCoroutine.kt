/*
 * Rebuilds the submit state from the staff member's current client, fetched on the IO dispatcher,
 * plus the passed clients. It copies read flags recorded in the staff profile onto matching
 * attachments, then submits one pending assignment. Any thrown error goes to the error handler
 * against the submit state.
 */
package app.ui.callbacks

import app.ui.callbacks.StaffProfileViewModel.Companion.submitAssignments
import com.lordazo.features.core.domain.model.Client
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun markAttachmentsReadCoroutine(
    viewModel: StaffProfileViewModel,
    clients: List<Client>,
    staffId: String,
) {
    try {
        val currentClientsFromApi = Ref.ObjectRef<List<Client>>()
        withContext(Dispatchers.IO) {
            fetchClientCoroutine(currentClientsFromApi, viewModel, staffId)
        }
        val updatedData = viewModel.staffProfileState.value.data
        val clientAttachmentsRead = updatedData?.clientAttachments ?: emptyList()
        // Attachments are changed in place, so the Client objects passed in are changed too. A
        // read flag is only ever set here, never cleared.
        val currentClientsData =
            (currentClientsFromApi.element + clients).map { client ->
                client.attachments = client.attachments.map { attach ->
                    clientAttachmentsRead.forEach { clientAttach ->
                        if (clientAttach.clientId == client.id) {
                            if (clientAttach.attachmentId == attach.id) {
                                if (clientAttach.read) {
                                    attach.read = true
                                }
                            }
                        }
                    }
                    attach
                }
                client
            }

        viewModel.submitState.value = UIState(
            false,
            data = currentClientsData.sortedBy(Client::clientName)
        )

        // Each call submits only the first queued assignment name and then drops it from the
        // queue. Removal comes after submission, so a submit that throws leaves the name queued.
        if (viewModel.assignmentNames.isNotEmpty()) {
            submitAssignments(
                viewModel = viewModel,
                name = viewModel.assignmentNames.first(),
                clients = currentClientsData,
            )
            viewModel.assignmentNames.removeAt(0)
        }
    } catch (error: Throwable) {
        ErrorHandler.handleError(error, viewModel.submitState)
    }
}
