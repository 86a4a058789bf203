package app.jaldelio.viewmodel

/**
 * switchCase selects which view model field is written: 0 sets the claim type, 1 the payment pair,
 * 2 the form visibility, and any other value the approval amount.
 */
class ClaimFieldCallback : Function1<Any?, Unit> {
    val captured: JaldeLioViewModel

    override operator fun invoke(p0: Any?) {
        when (switchCase) {
            0 -> {
                val str = p0 as String
                captured.claimTypeRaw.value = str
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = p0 as Pair<Any, Any>
                captured.paymentPair.value = pair
            }
            2 -> {
                val bool = p0 as Boolean
                captured.showClaimForm.value = bool
            }
            else -> {
                var str = p0 as String
                // An empty amount falls back to zero; thousands separators are stripped.
                if (str.isEmpty()) {
                    str = "0.00"
                } else if (str.contains(",", false)) {
                    str = str.replace(",", "", false)
                }
                // For example, "1,234.50" becomes "1234.50" and "" becomes "0.00".
                captured.setApprovalPaymentAmount(str)
            }
        }
    }

    constructor(viewModel: JaldeLioViewModel, switchCase: Int) {
        this.switchCase = switchCase
        this.captured = viewModel
    }

    val switchCase: Int

}
