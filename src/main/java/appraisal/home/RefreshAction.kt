package appraisal.home

import app.attachment.SessionStore

/**
 * The list's pull to refresh (kind 1): loads the appraisals of the current cycle again, as the
 * screen does when it resumes; nothing loads on a first log-in or without a cycle.
 */
class RefreshAction(
    private val viewModel: AppraisalViewModel,
    private val sessionStore: SessionStore,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!sessionStore.isFirstLogin) {
            currentAppraisalsCycle?.appraisalCycle?.let { viewModel.loadAppraisals(it) }
        }
    }
}
