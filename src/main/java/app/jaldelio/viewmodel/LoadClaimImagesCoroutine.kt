/*
 * Loads a claim on the IO dispatcher, publishes it to claimState, then starts a download for each
 * of its receipt URLs and document URLs. Each kind gets its own attachment list, shared by one
 * ClaimUrlLoadCallback and one AttachmentCollector per URL. The results land in locationState for
 * receipts and in distanceState for documents.
 */
package app.jaldelio.viewmodel

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import errors.ErrorHandler
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun loadClaimImagesCoroutine(
    viewModel: JaldeLioViewModel,
    claimId: String,
    context: Context,
    imageLoader: SessionStore
) {
    val claimRef = Ref.ObjectRef<Claim>()
    try {
        withContext(Dispatchers.IO) { fetchClaimCoroutine(claimRef, viewModel, claimId) }
        viewModel.claimState.value = UIState(false, data = claimRef.element)
        // An empty list is published here directly because no download starts, so no callback
        // would publish it.
        if (claimRef.element.receiptUrls.isEmpty()) {
            viewModel.locationState.value = UIState(false, data = emptyList<Attachment>())
        } else {
            val attachments = ArrayList<Attachment>()
            for ((index, url) in claimRef.element.receiptUrls.withIndex()) {
                // Receipts pass the URL as both the name and the address, while documents pass
                // their docType and url; the index lets the callback tell which URL is last.
                AttachmentFileUtils.downloadAttachment(
                    context,
                    imageLoader,
                    url,
                    url,
                    false,
                    ClaimUrlLoadCallback(index, claimRef, viewModel, attachments, 0),
                    AttachmentCollector(attachments, claimRef, viewModel, 0)
                )
            }
        }
        if (claimRef.element.docUrls.isEmpty()) {
            viewModel.distanceState.value = UIState(false, data = emptyList<Attachment>())
        } else {
            // A separate list for documents keeps their count apart from the receipts, so each
            // collector compares against its own URL count.
            val attachments = ArrayList<Attachment>()
            for ((index, attachment) in claimRef.element.docUrls.withIndex()) {
                AttachmentFileUtils.downloadAttachment(
                    context,
                    imageLoader,
                    attachment.docType,
                    attachment.url,
                    false,
                    ClaimUrlLoadCallback(index, claimRef, viewModel, attachments, 1),
                    AttachmentCollector(attachments, claimRef, viewModel, 1)
                )
            }
        }
    } catch (e: Throwable) {
        // Fetch errors and errors thrown while starting downloads all land in claimState.
        ErrorHandler.handleError(e, viewModel.claimState)
    }
}
