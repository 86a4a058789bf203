package Od

/**
 * A dialog's dismiss request that is ignored (kind 2, the date picker dialog): the dialog closes
 * only through its own buttons.
 */
class IgnoredDismiss(val kind: Int) : () -> Unit {

    override fun invoke() {
    }
}
