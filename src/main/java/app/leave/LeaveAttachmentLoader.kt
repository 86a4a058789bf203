/*
 * Walks the leaves in order and marks the stateList slot at each leave's position as loading. A
 * leave with no document URLs has loading cleared at once; otherwise each URL starts a download
 * whose successes are collected into one shared list through LeaveAttachmentsCallback. stateList
 * must have at least as many entries as leaves, as the 0 case of ManagerLeaveStateSetter produces.
 * failedIndex links the download error callback to the catch block, which marks the recorded slot
 * as failed.
 */
package app.leave

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import app.claims.actions.LeaveAttachmentsCallback
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref

/**
 * A class for attachments of leave files and updating UI
 * @param [leaves] A list of [Leave] which are used for rendering image attachments of leave files.
 */
internal class LeaveAttachmentLoader(
    private val leaves: List<Leave>,
    private val viewModel: LeaveManagerViewModel,
    private val failedIndex: Ref.IntRef,
    private val context: Context,
    private val scope: SessionStore,
) {
    suspend operator fun invoke() {
        try {
            leaves.forEachIndexed { index, leave ->
                viewModel.stateList[index] = UIState(isLoading = true)
                // Without this branch, a leave with no URLs would stay marked as loading.
                if (leave.docUrls.isEmpty()) {
                    viewModel.stateList[index] = UIState(isLoading = false)
                } else {
                    val attachments = arrayListOf<Attachment>()
                    leave.docUrls.forEachIndexed { docIndex, docUrl ->
                        AttachmentFileUtils.downloadAttachment(
                            context = context,
                            sessionStore = scope,
                            fileName = docUrl.url,
                            imageUrl = docUrl.url,
                            withEmbeddedBaseUrl = false,
                            errorCallback = {
                                if (docIndex == leave.docUrls.size - 1) {
                                    viewModel.stateList[index] =
                                        UIState(isLoading = false, data = attachments)
                                    failedIndex.element = index
                                }
                            },
                            successCallback = LeaveAttachmentsCallback(
                                attachments = attachments,
                                leave = leave,
                                viewModel = viewModel,
                                index = index
                            )
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            // The index used is the one last written by an error callback, or the caller's
            // starting value if none has run. For example, a throw on the third leave before any
            // failure still targets that starting slot.
            viewModel.stateList[failedIndex.element] =
                UIState(
                    isLoading = false,
                    errorMessage = "We cannot download some of the attachments. Please try again later.",
                    errorCode = 502
                )
        }
    }
}
