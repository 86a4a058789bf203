package app.attachments2

/**
 * A dialog button's action: it closes the dialog ([first]) and then runs the choice ([second]);
 * the schedule's warning takes kind 11 (assign a shift) and kind 12 (all sites).
 */
class ActionLambda(
    private val kind: Int,
    private val first: Function0<*>,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11, 12 -> {
                first()
                (second as Function0<*>).invoke()
            }
        }
    }
}
