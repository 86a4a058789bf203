package app.jaldelio.viewmodel


/**
 * switchCase selects which view model field is written: 0 sets the claim description, 1 the
 * support document pair, 2 isSubmitting, and any other value the total amount.
 */
class ClaimFieldCallback : Function1<Any?, Unit> {
    val captured: JaldeLioViewModel

    override operator fun invoke(p0: Any?) {
        when (switchCase) {
            0 -> {
                val str = p0 as String
                captured.claimDescription = str
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = p0 as Pair<Double, Double>?
                captured.supportDocumentState = pair
            }
            2 -> {
                val bool = p0 as Boolean
                captured.isSubmitting = bool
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
                captured.totalAmount = str
            }
        }
    }

    constructor(viewModel: JaldeLioViewModel, switchCase: Int) {
        this.switchCase = switchCase
        this.captured = viewModel
    }

    val switchCase: Int

}
