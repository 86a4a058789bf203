/*
 * Lays out the appraisal form. AppraisalFormScreen remembers the form's own flags (whether it was
 * submitted, the approval action, and the save and loading states). It pads a column by the
 * scaffold's padding and runs the form class of the same name inside it, with the states that the
 * view model's requests fill. AppraisalFormContent reads the appraisal's state: it shows a spinner
 * while loading, a message when no data came, and otherwise a tab row over a pager whose pages
 * show the editable sections or the appraisal's details. Edits change plain fields of the
 * appraisal's objects, so a counter state makes the page redraw after each one.
 */
package app.appraisal.load

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appraisal.ui.questionnaireForm
import app.attachment.SessionStore
import app.navigation.routes.NavigationAction
import app.types.ApprovalAction
import com.lordazo.R
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The appraisal form's body (AppraisalScreen's content): the first commit's frame, [AppraisalFormScreen]'s
 * class, over the view model's requests. Each request's loading dialog, its error's message dialog and its
 * answer (told through [perform], then the form closes) go through the frame's slots; its content is
 * [AppraisalFormContent] (ContentLambdas).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun AppraisalFormScreen(
    padding: PaddingValues, onCloseClick: (() -> Unit)?, toggleErrorDialog: () -> Unit, toggleApproveDialog: () -> Unit,
    submitState: MutableState<UIState<Any>>, navigator: FormNavigator, toggleRejectDialog: () -> Unit,
    viewModel: AppraisalViewModel, errorMessage: MutableState<String>, perform: (String) -> Unit, hasSubmitted: Boolean,
    navigationAction: NavigationAction?, assignmentsState: MutableState<UIState<List<AssignmentPopup.Assignment>>>,
    peersUpdateState: MutableState<UIState<Any>>, approveRejectState: MutableState<UIState<Any>>, approvalAction: ApprovalAction,
    expandablesState: MutableState<List<Expandable>>, appraisalState: MutableState<UIState<Appraisal.AppraisalItem>>,
    appraisalId: String?, context: Context, sharedPrefs: SessionStore, tabs: List<String>, pagerState: PagerState,
    selectedTab: MutableIntState, saveDraftState: MutableState<UIState<Any>>,
    questionnaireState: MutableState<Appraisal.AppraisalItem?>, scope: CoroutineScope, showErrorDialog: MutableState<Boolean>,
    showRejectDialog: MutableState<Boolean>, showApproveDialog: MutableState<Boolean>,
) {
    // This is remembered with no key, so the ref keeps the hasSubmitted of the first composition;
    // later values of the parameter don't reach it, and the same ref goes to the form class on
    // each recomposition.
    val submitted = remember { Ref.BooleanRef().apply { element = hasSubmitted } }
    // The approval action works the same way: its first value is kept in a ref that outlives
    // recompositions.
    val action = remember { Ref.ObjectRef<ApprovalAction>().apply { element = approvalAction } }
    // Both states start as save enabled and not loading and, being remembered, keep whatever value
    // they hold across recompositions.
    val isSaveEnabled = remember { mutableStateOf(true) }
    val isLoading = remember { mutableStateOf(false) }
    // A null close callback becomes a no-op, so the form class always gets a function.
    val onClose = onCloseClick ?: {}
    Column(Modifier.fillMaxSize().padding(padding)) {
        // A new form instance is built on each recomposition and invoked at once with the current
        // composer and changed flags of 0. It gets onClose in two argument positions, and a null
        // appraisalId becomes an empty string.
        AppraisalFormScreen(
            onClose, toggleApproveDialog, toggleRejectDialog, submitState as MutableState<UIState<*>>, navigator, toggleErrorDialog,
            viewModel, errorMessage, perform, submitted, onClose, peersUpdateState as MutableState<UIState<*>>,
            saveDraftState as MutableState<UIState<*>>, approveRejectState as MutableState<UIState<*>>, action,
            assignmentsState as MutableState<UIState<*>>, appraisalState as MutableState<UIState<*>>, appraisalId.orEmpty(), context,
            sharedPrefs, tabs, pagerState, selectedTab, isSaveEnabled, isLoading, scope, showApproveDialog, showErrorDialog,
            showRejectDialog,
        ).invoke(currentComposer, 0)
    }
}

/**
 * The appraisal form's content: on [tabs]' first page each of the appraisal's sections (the view model's
 * expandablesState), its questionnaire answered into the section's appraisal (the answers that submitForm
 * sends) while one is pending on the signed-in user (questionnaireState), and the colleagues to pick for a
 * peer selection; on the second its name, type and status. Submit and Save draft go through submitForm,
 * whose check's message opens the form's message dialog ([toggleErrorDialog]).
 */
@Composable
fun AppraisalFormContent(
    tabs: List<*>, pagerState: PagerState, selectedTab: MutableIntState, appraisalState: MutableState<UIState<Appraisal.AppraisalItem>>,
    viewModel: AppraisalViewModel, assignmentsState: MutableState<UIState<List<AssignmentPopup.Assignment>>>,
    toggleErrorDialog: () -> Unit, errorMessage: MutableState<String>, scope: CoroutineScope, context: Context,
) {
    // The data is null while loading or after a failed request. The when below checks loading
    // first, so a load in progress shows the spinner even if old data is present.
    val item = appraisalState.value.data
    val expandablesState = viewModel.expandablesState
    val questionnaireState = viewModel.questionnaireState
    // Answers and picks change the appraisal's own objects; this count recomposes the page after each.
    val edits = remember { mutableIntStateOf(0) }
    // Keyed on the current page, the effect restarts on each page change, whether by swipe or tab
    // click, and copies the page into selectedTab; for example, a swipe to page 1 sets selectedTab
    // to 1.
    LaunchedEffect(pagerState.currentPage) { selectedTab.intValue = pagerState.currentPage }
    Column(Modifier.fillMaxSize()) {
        when {
            appraisalState.value.isLoading -> CircularProgressIndicator(Modifier.padding(16.dp))
            // With no data and no load running, this shows the state's error message, or a fixed
            // text when it has none.
            item == null -> Text(appraisalState.value.errorMessage ?: "An error occurred. Please try again", Modifier.padding(16.dp))
            else -> {
                // Tab clicks launch scrollToPage in the given scope; the page change that follows
                // moves the highlighted tab and, through the effect above, updates selectedTab.
                TabRow(selectedTabIndex = pagerState.currentPage) {
                    tabs.forEachIndexed { index, label ->
                        Tab(selected = pagerState.currentPage == index, onClick = { scope.launch { pagerState.scrollToPage(index) } }, text = { Text(label.toString()) })
                    }
                }
                HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                        // Page 1 shows the details; page 0, and any other index if tabs has more
                        // than two entries, shows the sections.
                        if (page == 1) {
                            Text(item.name, style = MaterialTheme.typography.h6)
                            Text(item.type, style = MaterialTheme.typography.body2)
                            Text(item.status, style = MaterialTheme.typography.caption)
                        } else {
                            // Reading the counter subscribes this page to it, so each increment
                            // from a toggle or an answer recomposes the sections with the changed
                            // objects.
                            edits.intValue
                            // Editing is allowed only while a questionnaire is pending; otherwise
                            // the check boxes and forms are read-only and the buttons below are
                            // hidden.
                            val editable = questionnaireState.value != null
                            for (section in expandablesState.value) {
                                Text(section.header, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.subtitle1)
                                // A section whose first data entry is missing or is not an
                                // appraisal item shows only its header, and the loop moves on.
                                val sectionItem = section.data.firstOrNull() as? Appraisal.AppraisalItem ?: continue
                                if (section.key == QuestionnaireKind.PEER_SELECTION) {
                                    for (assignment in assignmentsState.value.data.orEmpty()) {
                                        // The row owns the click. Because isSelected is a plain
                                        // field, the counter bump is what makes the check box
                                        // redraw.
                                        Row(Modifier.fillMaxWidth().clickable(enabled = editable) { assignment.isSelected = !assignment.isSelected; edits.intValue++ },
                                            verticalAlignment = Alignment.CenterVertically) {
                                            // A null onCheckedChange leaves the click to the row,
                                            // so the box and its name toggle together.
                                            Checkbox(assignment.isSelected, null, enabled = editable)
                                            Text(assignment.associateName)
                                        }
                                    }
                                } else {
                                    // A preview section shows its questionnaire read-only even
                                    // when the form is editable.
                                    @Suppress("UNCHECKED_CAST")
                                    questionnaireForm(Modifier, sectionItem.formReviewSetup.questionnaires, sectionItem.answers,
                                        editable && section.key != QuestionnaireKind.PEER_QUESTIONNAIRE_PREVIEW, null) {
                                        // The form's callback hands back the whole map, which
                                        // replaces the item's answers before the counter bump
                                        // redraws the page.
                                        sectionItem.answers = it as Map<String, Any>
                                        edits.intValue++
                                    }
                                }
                            }
                            if (editable) {
                                Row {
                                    // The last argument tells submitForm which button ran it: true
                                    // for Save draft, false for Submit.
                                    TextButton({ submitForm(scope, viewModel, appraisalState, expandablesState, assignmentsState, pagerState, context, toggleErrorDialog, errorMessage, true) }) {
                                        Text(stringResource(R.string.action_save_draft))
                                    }
                                    Button({ submitForm(scope, viewModel, appraisalState, expandablesState, assignmentsState, pagerState, context, toggleErrorDialog, errorMessage, false) }) {
                                        Text(stringResource(R.string.submit))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
