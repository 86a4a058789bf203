package app.form

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.attachment.SessionStore
import app.navigation.routes.NavActionHandler

/**
 * The forms screen's tabs over their pager, in the pull-refresh box of FormsContent: the first
 * commit's ListScreenContent, whose Open tab (ListContent) shows the session's submitted forms by
 * status and whose Submitted tab (MultiListContent) the forms of each approval filter (all,
 * pending, approved, rejected). The forms that a new form is made from and the screen's saved
 * state come along, as FormsContent hands them.
 */
class FormsPagerContent(
    private val forms: MutableState<*>,
    private val savedState: MutableState<*>,
    private val submissions: MutableState<*>,
    private val allForms: MutableState<*>,
    private val pendingForms: MutableState<*>,
    private val approvedForms: MutableState<*>,
    private val rejectedForms: MutableState<*>,
    private val viewModel: FormsViewModel,
    private val session: SessionStore,
    private val tabs: List<*>,
    private val pagerState: PagerState,
    private val submittedAll: LazyListState,
    private val submittedPending: LazyListState,
    private val submittedApproved: LazyListState,
    private val submittedRejected: LazyListState,
    private val navigator: NavActionHandler,
    private val allList: LazyListState,
    private val pendingList: LazyListState,
    private val approvedList: LazyListState,
    private val rejectedList: LazyListState,
) : (Any?, Any?) -> Unit {

    override fun invoke(composer: Any?, changed: Any?) {
        ListScreenContent(tabs, pagerState, viewModel, session, submittedAll, submittedPending, submittedApproved,
            submittedRejected, navigator, submissions, allList, pendingList, approvedList, rejectedList, allForms,
            pendingForms, approvedForms, rejectedForms).invoke(composer, changed)
    }
}
