package app.permission

/**
 * Shared callback that takes a Boolean and does nothing.
 */
class NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }

    companion object {
        /**
         * The callback keeps no state, so this one instance serves every caller.
         */
        val instance = NoOpBooleanCallback()
    }
}
