/*
 * Writes a UI change into the claim's pay-no-bill section and passes the same, mutated claim
 * object to onChange. Kind 0 takes a Boolean active flag; any other kind takes a String remarks
 * value.
 */
package app.chat.ui

import com.lordazo.features.core.domain.model.Claim

internal class PayNoBillUpdater(
    claim: Claim,
    private val onChange: (Claim) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    private val claim: Claim = claim
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val active = value as Boolean
                claim.payNoBill.active = active
                // Switching the flag off clears any remarks before onChange runs.
                if (!active) {
                    val emptyString = ""
                    claim.payNoBill.remarks = emptyString
                }
                onChange.invoke(claim)
            }
            else -> {
                val remarks = value as String
                claim.payNoBill.remarks = remarks
                onChange.invoke(claim)
            }
        }
    }
}
