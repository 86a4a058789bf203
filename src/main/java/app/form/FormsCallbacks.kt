package app.form

class FormsCallbacks(
    private val viewModel: FormsViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Kind 0 selects a tab and kind 1 replaces the form state. Any other kind submits answers.
        when (kind) {
            0 -> { viewModel.selectedTab.intValue = value as Int }
            1 -> (value as Map<String, Any?>)
                .also(viewModel::refreshHandler)
            else -> (value as Map<String, Any?>).submitAnswers(viewModel)
        }
    }

    private fun Map<String, Any?>.submitAnswers(
        viewModel: FormsViewModel,
    ) {
        // Copy the form state and put the new answers into it.
        val viewLog = viewModel.refreshSignal.value.toMutableMap<String, Any?>()
        viewLog["answers"] = this

        // Submit the form fetched from formState with its answers
        viewModel.refreshHandler(viewLog)
        viewModel.submitForm()
    }
}
