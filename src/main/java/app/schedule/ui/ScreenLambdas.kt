package app.schedule.ui

/**
 * The result slots of the timesheet form's fifth to eighth request blocks (ScreenComposable): the
 * cost centres, the break durations and the time off in lieu's balance and overtime, which the
 * form's body draws itself once they are in, so these slots draw nothing.
 */
object ScreenLambdas {
    private val drawnByTheBody: Function4<Any?, Any?, Any?, Any?, Unit> = { _, _, _, _ -> }

    @JvmField val fifthStateContent = drawnByTheBody
    @JvmField val sixthStateContent = drawnByTheBody
    @JvmField val seventhStateContent = drawnByTheBody
    @JvmField val eighthStateContent = drawnByTheBody
}
