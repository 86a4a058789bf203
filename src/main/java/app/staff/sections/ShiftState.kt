package app.staff.sections

/**
 * What a screen runs once its request went through and it goes back: the list it came from is
 * loaded again (the timesheet form hands the timesheets' reload).
 */
class ShiftState(private val refresh: () -> Unit) : () -> Unit {
    override fun invoke() = refresh()
}
