package app.dialogs

/** What a screen runs once its request has gone through (the appraisal form's close). */
typealias DialogLauncher = () -> Unit
