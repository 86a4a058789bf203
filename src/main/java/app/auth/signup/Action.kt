package app.auth.signup

/** A sign-up screen action: run with no argument, for its effect on the view model. */
typealias Action = () -> Unit
