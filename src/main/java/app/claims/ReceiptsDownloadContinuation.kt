package app.claims

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref

/**
 * Starts a receipt download for every attachment of every claim. Slot index in listState is the
 * claim's position in list; 0 marks receipts in both callbacks.
 */
suspend fun downloadReceipts(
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

            manager.listState.set(
                index,
                UIState(isLoading = true)
            )
            var innerIndex = 0

            // No download starts here, so no callback would ever clear the loading flag; it is
            // cleared right away.
            if (claim.receiptUrls.isEmpty()){
                manager.listState.set(
                    index,
                    UIState(isLoading = false)
                )
            }else {
                for (receiptUrl in claim.receiptUrls) {

                    AttachmentFileUtils.downloadAttachment(
                        context = context,
                        sessionStore = navigationInitialItem,
                        fileName = receiptUrl,
                        imageUrl = receiptUrl,
                        false,
                        errorCallback = ClaimUrlListUpdater(
                            innerIndex,
                            claim,
                            manager,
                            index,
                            imageList,
                            errorWaitLatestQueue,
                            0 // receipts
                        ),
                        successCallback = AttachmentCollector(
                            imageList,
                            claim,
                            manager,
                            index,
                            0 // receipts
                        ) as (Attachment) -> Unit
                    )
                    // innerIndex is the receipt's position in receiptUrls, captured by the error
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

        // The error lands at the slot held by errorWaitLatestQueue, not necessarily at the claim
        // that failed.
        manager.listState.set(
            errorWaitLatestQueue.element,
            UIState(isLoading = false, errorMessage = message, errorCode = errorCode)
        )
    }
}
