/*
 * Fetches a leave on the IO dispatcher, publishes it to maternityState, starts a separate
 * cancellation check on the main dispatcher, and then downloads each of the leave's documents.
 * Each download reports success to LeaveDocumentUrlCallback along with the document's index, and
 * reports failure to ActionHandler; both callbacks share the bitmaps list and resultRef.
 * Exceptions raised in this function go to maternityState, though exceptions inside the launched
 * check do not.
 */
package app.leave.ui3

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import app.leave.ui.ViewHelpers
import app.teltalor.assignment.ActionHandler
import com.lordazo.features.core.domain.model.Leave
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

suspend fun LoadLeaveDocuments(
    viewModel: StaffLeaveViewModel,
    context: Context,
    leaveId: String,
    sessionStore: SessionStore
) {
    try {

        val resultRef = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            FetchLeave(resultRef, viewModel, leaveId)
        }
        viewModel.maternityState.value = ViewHelpers.successState(resultRef.element as Leave?)
        // cancelDetailsState is set to loading before the check starts. The check is launched
        // without being awaited, so the downloads below run alongside it.
        viewModel.cancelDetailsState.value = ViewHelpers.loadingState()
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            LeaveCancellationCheck(
                context,
                viewModel,
                leaveId
            )
        }
        val leave = resultRef.element as Leave
        // With no documents, approvalState gets an empty success list at once.
        if (leave.docUrls.isEmpty()) {
            viewModel.approvalState.value = ViewHelpers.successState(listOf())
        } else {
            val bitmaps = ArrayList<com.lordazo.features.core.domain.model.Attachment>()
            leave.docUrls.forEachIndexed { index, file ->

                AttachmentFileUtils.downloadAttachment(context,
                    sessionStore,
                    file.docType,
                    file.url,
                    false,
                    {
                        LeaveDocumentUrlCallback(index,resultRef,viewModel,bitmaps).invoke(it)
                    },
                    {
                        ActionHandler(bitmaps,resultRef,viewModel,19).invoke(it)
                    })
            }
        }
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.maternityState)
    }
}
