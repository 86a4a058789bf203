package app.ui.callbacks

/**
 * The header's second picture control (kind 0): the request is noted in [pending] (the profile
 * picture, 0) and [action] asks the screen for the picture.
 */
class RefCallback(
    val pending: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val action: Function0<*>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        pending.element = kind
        action.invoke()
    }
}
