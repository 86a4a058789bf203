package app.jaldelio.viewmodel

/** A claim screen's button: kind 9, the review's submit, sends the claim that the form holds. */
class ClaimFormAction(private val viewModel: JaldeLioViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> viewModel.submitClaims(false)
        }
    }
}
