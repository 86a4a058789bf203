package app.candidate.ui

/** The application screen's word back to its view model: [onDone] runs once the form's welcome has shown. */
class ApplyNavigator(@JvmField val onDone: () -> Unit)
