/*
 * Collects downloaded attachments into a list shared by every collector of one kind. Once the list
 * holds as many items as the claim has URLs of that kind, it publishes the list as a non-loading
 * UIState: receipts go to locationState and documents go to distanceState.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref

class AttachmentCollector(
    val attachments: ArrayList<Attachment>,
    val claimRef: Ref.ObjectRef<Claim>,
    val viewModel: JaldeLioViewModel,
    val kind: Int
) : Function1<Attachment, Unit> {
    override fun invoke(attachment: Attachment) {
        // kind 0 collects receipt attachments, any other kind collects document attachments
        when (kind) {
            0 -> {
                attachments.add(attachment)
                // Equality publishes once per list: with 3 receipt URLs, the third add publishes
                // and a fourth would not publish again.
                if (attachments.size == claimRef.element.receiptUrls.size) {
                    viewModel.locationState.value = UIState(false, data = attachments)
                }
            }
            else -> {
                attachments.add(attachment)
                if (attachments.size == claimRef.element.docUrls.size) {
                    viewModel.distanceState.value = UIState(false, data = attachments)
                }
            }
        }
    }
}
