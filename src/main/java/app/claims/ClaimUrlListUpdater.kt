/*
 * Callback run once per url string. It ignores the string itself. Only the instance whose index is
 * the last position in the claim's receipt or document url list writes the collected urls as a
 * finished UIState at the given position and records that index.
 */
package app.claims

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref

internal class ClaimUrlListUpdater(
    private val index: Int,
    private val claim: Claim,
    private val viewModel: ManagerClaimsViewModel,
    private val position: Int,
    private val urls: ArrayList<Any>,
    private val lastIndexRef: Ref.IntRef,
    private val kind: Int,
) : (String) -> Unit {
    // publishes the collected urls once the last one has been handled
    override fun invoke(s: String) {
        when (kind) {
            0 -> {
                // With three receipt urls, last is 2, so only the updater built with index 2
                // publishes.
                val last = claim.receiptUrls.size - 1
                if (index == last) {
                    viewModel.listState[position] = UIState(isLoading = false, data = urls)
                    lastIndexRef.element = index
                }
            }
            else -> {
                val last = claim.docUrls.size - 1
                if (index == last) {
                    viewModel.detailState[position] = UIState(isLoading = false, data = urls)
                    lastIndexRef.element = index
                }
            }
        }
    }
}
