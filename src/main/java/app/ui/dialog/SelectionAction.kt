package app.ui.dialog

/**
 * An action that does nothing: a dialog button or an image request step with no work of its own.
 */
class SelectionAction(val kind: Int) : () -> Unit {

    override fun invoke() = Unit

    companion object {
        /** A request state's data content that shows nothing (the schedule's second date). */
        @JvmField
        val emptyContent: Function4<Boolean, Any?, androidx.compose.runtime.Composer, Int, Unit> = { _, _, _, _ -> }
    }
}
