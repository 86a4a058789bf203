package app.quararix.ui

/** What a tap on an assignment row of the weekly roster does (renderAssignmentItem calls it). */
fun interface AssignmentClickListener {
    fun onClick()
}
