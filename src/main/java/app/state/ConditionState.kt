package app.state

/**
 * A condition that a screen hands to a click action (CapturedAction kind 3): when it is set, the
 * action triggers the screen's [ConditionController] and shows that the settings were updated.
 */
fun interface ConditionState {
    fun isSet(): Boolean
}
