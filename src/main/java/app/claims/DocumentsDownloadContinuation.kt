package app.claims

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref

/**
 * Same flow as the receipt download, but over claim.docUrls with slots in detailState; 1 marks
 * documents in both callbacks.
 */
suspend fun downloadDocuments(
    list: List<Claim>,
    manager: ManagerClaimsViewModel,
    errorWaitLatestQueue: Ref.IntRef,
    context: Context,
    navigationInitialItem: SessionStore
) {
        try {
            var index = 0

            for (claim in list) {
                val imageList = arrayListOf<Any>()

                manager.detailState.set(
                    index,
                    UIState(isLoading = true)
                )
                var innerIndex = 0

                // No document download starts for an empty list, so the loading flag is cleared
                // here or it would stay set.
                if (claim.docUrls.isEmpty()){
                    manager.detailState.set(
                        index,
                        UIState(isLoading = false)
                    )
                }else {
                    for (docNameUrl in claim.docUrls) {

                        // The saved file is named after the document type, while the download uses
                        // the entry's url.
                        AttachmentFileUtils.downloadAttachment(
                            context = context,
                            sessionStore = navigationInitialItem,
                            fileName = docNameUrl.docType,
                            imageUrl = docNameUrl.url,
                            false,
                            errorCallback = ClaimUrlListUpdater(
                                innerIndex,
                                claim,
                                manager,
                                index,
                                imageList,
                                errorWaitLatestQueue,
                                1 // documents
                            ),
                            successCallback = AttachmentCollector(
                                imageList,
                                claim,
                                manager,
                                index,
                                1 // documents
                            ) as (Attachment) -> Unit
                        )
                        // innerIndex is the document's position in docUrls, captured by the error
                        // callback before this increment.
                        innerIndex++
                    }
                }

                    index++
                }
        } catch (e: Throwable) {
            val message =
                "We cannot download some of the attachments. Please try again later."
            val errorCode = 502

            // The failure is written to listState at the slot errorWaitLatestQueue holds.
            manager.listState.set(
                errorWaitLatestQueue.element,
                UIState(isLoading = false, errorMessage = message, errorCode = errorCode)
            )
    }
}
