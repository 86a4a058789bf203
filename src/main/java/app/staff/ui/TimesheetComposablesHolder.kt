package app.staff.ui

/** The receiver of the timesheet screen's shared composable lambdas (TimesheetComposables.kt). */
internal object TimesheetComposables
