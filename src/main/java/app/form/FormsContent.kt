/*
 * Draws the body of the forms screen inside a refreshable container and, on top of it, up to two
 * selection dialogs. The five UIState values it is given are reduced to one refreshing flag for
 * the container. The same states, with the list states and pager state, go on to FormsPagerContent
 * as the container's content. The dialogs follow the showCandidateDialog and showFormList flags
 * held by the caller. Each dialog sits in its own replace group, opened and closed on every pass,
 * so the group structure is the same whether or not a dialog shows.
 */
package app.form

import app.attachment.SessionStore
import app.dialog.SelectionDialog
import app.navigation.routes.NavActionHandler
import app.refresh.RefreshableBox
import app.timesheet.ui2.CallbackGroup
import app.ui.callbacks.SessionCallbacks
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.Form
import java.util.ArrayList
import androidx.compose.foundation.lazy.LazyListState

class FormsContent(
    val sharedPrefs: SessionStore,
    val onRetry: () -> Unit,
    val onFormSelected: () -> Unit,
    val submissionsState: androidx.compose.runtime.MutableState<*>,
    val pageState: androidx.compose.runtime.MutableState<*>,
    val detailState: androidx.compose.runtime.MutableState<*>,
    val saveState: androidx.compose.runtime.MutableState<*>,
    val deleteState: androidx.compose.runtime.MutableState<*>,
    val viewModel: FormsViewModel,
    val countState: androidx.compose.runtime.MutableState<*>,
    val searchState: androidx.compose.runtime.MutableState<*>,
    val formsList: List<*>,
    val listState: androidx.compose.foundation.pager.PagerState,
    val tabIndex: LazyListState,
    val pageIndex: LazyListState,
    val countStateHolder: LazyListState,
    val searchStateHolder: LazyListState,
    val navigator: NavActionHandler,
    val pickerState: LazyListState,
    val dialogState: LazyListState,
    val filterState: LazyListState,
    val sortState: LazyListState,
    val showCandidateDialog: androidx.compose.runtime.MutableState<*>,
    val onLogout: () -> Unit,
    val showFormList: androidx.compose.runtime.MutableState<*>,
) : (Any?, Any?) -> Unit {

    /**
     * Both arguments arrive untyped: changed must be a Number and composerArg a Composer, or the
     * casts throw.
     */
    override fun invoke(composerArg: Any?, changed: Any?) {
        // The composer arrives untyped and is cast once here. The same object is later used as
        // androidx.compose.runtime.Composer for group calls.
        val composer = composerArg as androidx.compose.runtime.Composer
        // Skip when nothing changed and the composer allows skipping.
        if (((changed as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            // The container counts as refreshing when any one of the five states is refreshing, so
            // if only saveState reports refreshing the result is still true. Each value must be a
            // UIState or its cast throws.
            val isRefreshing = true in
                booleanArrayOf(
                    (submissionsState.value as UIState<*>).isRefreshing,
                    (pageState.value as UIState<*>).isRefreshing,
                    (detailState.value as UIState<*>).isRefreshing,
                    (saveState.value as UIState<*>).isRefreshing,
                    (deleteState.value as UIState<*>).isRefreshing,
                )
            // FormsRefreshAction is built with the view model and session store and handed to the
            // container as its refresh callback.
            val onRefresh = FormsRefreshAction(viewModel, sharedPrefs, 1)
            // FormsPagerContent gets the same five states used for the refresh flag above, so its
            // content and the container's refreshing flag come from one source.
            RefreshableBox.Content(
                null,
                isRefreshing,
                onRefresh,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    -2039102391,
                    FormsPagerContent(
                        countState,
                        searchState,
                        submissionsState,
                        pageState,
                        detailState,
                        saveState,
                        deleteState,
                        viewModel,
                        sharedPrefs,
                        formsList,
                        listState,
                        tabIndex,
                        pageIndex,
                        countStateHolder,
                        searchStateHolder,
                        navigator,
                        pickerState,
                        dialogState,
                        filterState,
                        sortState,
                    ),
                    composer,
                ),
                composer,
                3072,
                1,
            )

            // The group opened here is closed after the if, whether or not the role dialog shows,
            // so start and end calls stay balanced.
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startReplaceGroup(1867668378)
            if (showCandidateDialog.value as Boolean) {
                val title = Ng.ScreenCalls.stringResource(composerImpl, 2131953000)
                // The message follows the active role: only the exact strings "Candidate" and
                // "Manager" get their own text, and any other value falls to the third resource.
                val message = when (sharedPrefs.activeRole) {
                    "Candidate" -> n.ComposerSteps.groupedStringResource(composerImpl, 1867676829, 2131951819, composerImpl, false)
                    "Manager" -> n.ComposerSteps.groupedStringResource(composerImpl, 1867679771, 2131952508, composerImpl, false)
                    else -> n.ComposerSteps.groupedStringResource(composerImpl, 1867682009, 2131953091, composerImpl, false)
                }
                // This inner group wraps the loop, whose number of string lookups changes with the
                // number of roles.
                composerImpl.startReplaceGroup(1867686263)
                // A null role list becomes empty, and the dialog then offers no options. The count
                // only sizes the label list.
                val roles = sharedPrefs.availableRoles.orEmpty().toList() as Iterable<*>
                val collectionSizeOrDefault = roles.count()
                val roleLabels = ArrayList<String>(collectionSizeOrDefault)
                // Each role must be a String. Labels are added in the order of availableRoles and
                // use the same mapping as the message, so roles ["Manager", "Other"] give the
                // Manager text and then the fallback text.
                for (role in roles) {
                    roleLabels.add(
                        when (role as String) {
                            "Candidate" -> n.ComposerSteps.groupedStringResource(composerImpl, -386474564, 2131951819, composerImpl, false)
                            "Manager" -> n.ComposerSteps.groupedStringResource(composerImpl, -386471494, 2131952508, composerImpl, false)
                            else -> n.ComposerSteps.groupedStringResource(composerImpl, -386469128, 2131953091, composerImpl, false)
                        },
                    )
                }
                composerImpl.endReplaceGroup()
                val cancelText = Ng.ScreenCalls.stringResource(composerImpl, 2131952649)
                val confirmText = Ng.ScreenCalls.stringResource(composerImpl, 2131953366)
                // Picks go to SessionCallbacks, built with the session store, onLogout and
                // onRetry. onRetry also fills the two callback slots that follow.
                SelectionDialog.show(
                    title,
                    message,
                    roleLabels,
                    confirmText,
                    cancelText,
                    true,
                    SessionCallbacks(sharedPrefs, onLogout, onRetry, 2),
                    onRetry,
                    onRetry,
                    composerImpl,
                    113443328,
                    0,
                )
            }
            // Closes the role-dialog group opened before the if.
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1867700512)
            if (showFormList.value as Boolean) {
                // Form choices come from countState's data, which must be a list of Form.FormList
                // or null, and null gives an empty list. Titles keep the list's order, and the
                // same list goes to CallbackGroup, so each title's position matches its entry
                // there.
                val formListState = (countState.value as UIState<*>).data as List<Form.FormList>?
                    ?: listOf()
                val title = Ng.ScreenCalls.stringResource(composerImpl, 2131953007)
                val formTitles = formListState.map { it.title }
                val cancelText = Ng.ScreenCalls.stringResource(composerImpl, 2131951812)
                val confirmText = Ng.ScreenCalls.stringResource(composerImpl, 2131952683)
                // This dialog has no message and passes false where the role dialog passes true.
                // onFormSelected fills the two callback slots that follow.
                SelectionDialog.show(
                    title,
                    null,
                    formTitles,
                    confirmText,
                    cancelText,
                    false,
                    CallbackGroup(onFormSelected, navigator, formListState),
                    onFormSelected,
                    onFormSelected,
                    composerImpl,
                    113246720,
                    34,
                )
            }
            // Closes the form-list group, again on every pass.
            composerImpl.endReplaceGroup()
        }
    }
}
