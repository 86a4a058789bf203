package contextstate

/**
 * The pin-location picker's action: its label (the clock action that comes next), whether the
 * device's position is known yet, and whether a clock request is running.
 */
class ContextState(val actionLabel: String, val located: Boolean, val busy: Boolean)
