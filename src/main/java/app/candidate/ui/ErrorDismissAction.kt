package app.candidate.ui

import navigation.ApplicationViewModelHolder

/** The job application form's load error when the session was refused (a 401, kind 0): the form closes. */
@Suppress("UNUSED_PARAMETER")
class ErrorDismissAction(private val holder: ApplicationViewModelHolder, kind: Int) : () -> Unit {
    override fun invoke() {
        holder.navigationAction?.invoke()
    }
}
