package app.state

/** What CapturedAction kind 3 triggers once its [ConditionState] is set. */
fun interface ConditionController {
    fun trigger()
}
