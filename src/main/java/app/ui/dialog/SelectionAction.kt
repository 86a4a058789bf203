package app.ui.dialog

/**
 * An action that does nothing: a dialog button or an image request step with no work of its own.
 */
class SelectionAction(val kind: Int) : () -> Unit {

    override fun invoke() = Unit
}
