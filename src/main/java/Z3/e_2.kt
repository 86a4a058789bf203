package Z3

/**
 * A holder that knows whether its lifecycle owner is started: LifecycleEventHandler's kind 17
 * sets [c] on ON_START and clears it on ON_STOP.
 */
class e_2 {
    @JvmField
    var c: Boolean = false
}
