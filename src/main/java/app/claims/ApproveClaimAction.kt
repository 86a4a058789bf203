/*
 * Approves a claim passed in as Any. The shared status state first receives the text of a string
 * resource, and then the claim goes to the view model.
 */
package app.claims

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.Claim

/** A claim's approval (MultiCaseLambda's kind 1, moved out whole). */
@Suppress("UNCHECKED_CAST")
class ApproveClaimAction(
    private val firstCapture: Context,
    private val secondCapture: ManagerClaimsViewModel,
    private val thirdCapture: MutableState<Any?>,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        val claim = input as Claim
        (thirdCapture as MutableState<Any?>).value = (firstCapture as Context).getString(2131953150)
        val viewModel = secondCapture as ManagerClaimsViewModel
        val id = claim.id
        val active = claim.payNoBill.active
        // Sends the claim's id, its payNoBill remarks, an empty string, true and the payNoBill
        // active flag.
        viewModel.payNoBill(id, claim.payNoBill.remarks, "", true, active)
    }
}
