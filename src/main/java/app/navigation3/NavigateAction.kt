package app.navigation3

/** What a screen's leave action runs (the quiz's back to the training list). */
typealias NavigateAction = () -> Unit
