package Z3

/**
 * A holder that knows whether its lifecycle owner is started: LifecycleEventHandler's kind 17
 * sets [started] on ON_START and clears it on ON_STOP.
 */
class StartedFlag {
    @JvmField
    var started: Boolean = false
}
