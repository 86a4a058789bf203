package app.ui.callbacks

/**
 * The profile form's edit callback (kind 0): an edit clears the field that was marked missing
 * (DispatchAction kind 0). The form reaches the [viewModel] that its sections load from through it.
 */
class ViewModelCallback(
    val kind: Int,
    val viewModel: StaffProfileViewModel,
) : Function0<Unit> {
    override fun invoke() {
        DispatchAction(0, viewModel).invoke()
    }
}
