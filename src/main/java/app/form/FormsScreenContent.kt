/*
 * Adapts the scaffold's content slot, which supplies padding, a composer and change bits, into a
 * composable that pads a Box by the scaffold's insets. Inside that Box it hands every held state
 * on to ErrorScreenContent. This class neither reads nor writes any of those states; it only
 * stores them and forwards them positionally. Many of them share a type, so two swapped arguments
 * would still compile but would feed the wrong list or dialog flag.
 */
package app.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.attachment.SessionStore
import app.navigation.routes.NavActionHandler

/**
 * The forms screen's scaffold content: the first commit's ErrorScreenContent (the screen's body,
 * FormsContent, under its load errors) inside the scaffold's padding, with the states in the order
 * that FormsScreen hands them.
 */
class FormsScreenContent(
    private val onLogout: (() -> Unit)?,
    private val submitted: MutableState<*>,
    private val allForms: MutableState<*>,
    private val pendingForms: MutableState<*>,
    private val approvedForms: MutableState<*>,
    private val rejectedForms: MutableState<*>,
    private val viewModel: FormsViewModel,
    private val session: SessionStore,
    private val toggleRoleDialog: Function0<*>,
    private val toggleFormList: Function0<*>,
    private val forms: MutableState<*>,
    private val savedState: MutableState<*>,
    private val tabs: List<*>,
    private val tabPagerState: PagerState,
    private val submittedAll: LazyListState,
    private val submittedPending: LazyListState,
    private val submittedApproved: LazyListState,
    private val submittedRejected: LazyListState,
    private val navigator: NavActionHandler?,
    private val allList: LazyListState,
    private val pendingList: LazyListState,
    private val approvedList: LazyListState,
    private val rejectedList: LazyListState,
    private val showRoleDialog: MutableState<*>,
    private val showFormList: MutableState<*>,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * The incoming changed bits are ignored: the content lambda is called with 1 and
     * ErrorScreenContent with 0, so this caller's bits never decide whether content is skipped.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.padding(padding)) {
                // A null onLogout becomes an empty lambda, so ErrorScreenContent always receives
                // something callable. navigator, by contrast, is passed on as is and may be null.
                ErrorScreenContent(
                    onLogout ?: {}, submitted, allForms, pendingForms, approvedForms, rejectedForms, viewModel, session,
                    toggleRoleDialog, toggleFormList, forms, savedState, tabs, tabPagerState, submittedAll, submittedPending,
                    submittedApproved, submittedRejected, navigator, allList, pendingList, approvedList, rejectedList,
                    showRoleDialog, showFormList,
                ).invoke(currentComposer, 0)
            }
        }
        // A @Composable () -> Unit takes a Composer and an Int when called at runtime. The cast
        // calls it in that form, so it runs on the scaffold's own composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
