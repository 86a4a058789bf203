package app.staff.sections

/** What a screen runs once the request that it sent went through (the claim review's list reload). */
class ShiftActions(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
