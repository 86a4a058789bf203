package manager.dashboard

/**
 * A picked file's callback, as the picker helpers call it (the value, then a second argument that
 * they leave null): the value goes on to [onValue].
 */
class RosterActionLambda<T>(private val onValue: (T) -> Unit) : (T, Any?) -> Unit {
    override fun invoke(value: T, unused: Any?) = onValue(value)
}
