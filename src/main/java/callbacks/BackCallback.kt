package callbacks

/**
 * Hands a step to a screen's step callback (kind 8: -1, leave the form, as a refused session does).
 */
class BackCallback(private val onStep: (Int) -> Unit, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            8 -> onStep(-1)
        }
    }
}
