/*
 * Publishes the shared attachment list when the callback belongs to the last URL of its kind, and
 * ignores the string it receives.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref

class ClaimUrlLoadCallback(
    val index: Int,
    val claimRef: Ref.ObjectRef<Claim>,
    val viewModel: JaldeLioViewModel,
    val urls: ArrayList<Attachment>,
    val kind: Int
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        // kind 0 handles receipt URLs, any other kind handles document URLs
        when (kind) {
            // Publishing depends on the index given at construction, not on arrival order: with 4
            // receipt URLs, only the instance built with index 3 publishes.
            0 -> if (index == claimRef.element.receiptUrls.size - 1) {
                viewModel.locationState.value = UIState(false, data = urls)
            }
            else -> if (index == claimRef.element.docUrls.size - 1) {
                viewModel.distanceState.value = UIState(false, data = urls)
            }
        }
    }
}
