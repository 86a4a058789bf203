package app.shared

/** A click picked by [kind] over [target]: kind 24 runs [target], the course's drawer opener. */
class IndexedAction(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (target as () -> Any?).invoke()
        }
    }
}
