/*
 * Loads one appraisal through a Koin-provided AppraisalViewModel and shows it in a two-tab pager
 * inside AppScaffold. The view model's state holders and this screen's remembered dialog, tab and
 * error state all go to AppraisalFormScreen. submitAppraisal sends an approve or reject action for
 * a loaded 360 review. submitForm builds an AppraisalRequest from the same appraisal state, the
 * expandable tabs and the peer assignments, then picks one of three view model submit calls. For
 * non-draft submissions it first checks peer selection and questionnaire completeness with
 * isFormComplete. On a failed check it scrolls to page 0 and raises the error dialog instead of
 * submitting.
 */
package app.appraisal.load

import com.lordazo.R

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState as HostState
import app.navigation.routes.NavigationAction
import app.types.ApprovalAction
import app.types.ProbationStatus
import app.types.ReviewType
import app.types.ReviewerType
import forms.FormNavigator
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import java.util.Locale

/**
 * Entry composable. All state is created here and handed down, so AppraisalFormScreen and the
 * submit helpers share the same MutableState instances.
 */
@Composable
fun AppraisalScreen(
    sharedPrefs: SessionStore,
    hostState: HostState?,
    appraisalId: String?,
    navigator: FormNavigator,
    onCloseClick: Function0<Unit>?,
    navigationAction: NavigationAction?
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val viewModel: AppraisalViewModel = koinViewModel()
    // These are plain locals, not remembered state. Each recomposition starts them at APPROVE and
    // false, and they reach AppraisalFormScreen as values.
    var approvalAction = ApprovalAction.APPROVE
    var hasSubmitted = false
    // Shows any message as a short Toast in the current context.
    val perform: (String) -> Unit = { message ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    val hasLoaded = rememberSaveable { mutableStateOf(false) }
    // The selected tab is saveable and seeds the pager's initial page, so the visible tab survives
    // recreation.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    // List order fixes page indices: 0 is the questionnaire and 1 is the appraisal info.
    // submitForm scrolls to page 0 to show validation errors.
    val tabs = listOf(
        stringResource(R.string.questionnaire_tab),
        stringResource(R.string.main_content_appraisal_info)
    )
    // The page count is read from tabs.size, which is 2 here.
    val pagerState = rememberPagerState(initialPage = selectedTab.intValue) { tabs.size }
    // Dialog flags use remember, not rememberSaveable, so they reset on recreation. Each toggle
    // lambda flips its flag, so one call opens and the next closes.
    val showApproveDialog = remember { mutableStateOf(false) }
    val toggleApproveDialog = { showApproveDialog.value = !showApproveDialog.value }
    val showRejectDialog = remember { mutableStateOf(false) }
    val toggleRejectDialog = { showRejectDialog.value = !showRejectDialog.value }
    // submitForm writes the error text here before it calls the toggle that shows the error
    // dialog.
    val errorMessage = remember { mutableStateOf("") }
    val showErrorDialog = remember { mutableStateOf(false) }
    val toggleErrorDialog = { showErrorDialog.value = !showErrorDialog.value }
    // The state holders belong to the view model and are only read here. Its load and submit calls
    // update them, and the form observes them.
    val appraisalState = viewModel.appraisalState
    val submitState = viewModel.submitState
    val assignmentsState = viewModel.assignmentsState
    val peersUpdateState = viewModel.peersUpdateState
    val approveRejectState = viewModel.approveRejectState
    val expandablesState = viewModel.expandablesState
    val saveDraftState = viewModel.saveDraftState
    val questionnaireState = viewModel.questionnaireState
    // hasLoaded is saveable, so it survives recreation and the appraisal is not fetched again when
    // the effect restarts, unless the view model holds no appraisal data.
    LaunchedEffect(true) {
        if (!hasLoaded.value || appraisalState.value.data == null) {
            viewModel.loadAppraisal(context, sharedPrefs, appraisalId)
            hasLoaded.value = true
        }
    }
    // AppraisalFormScreen takes thirty arguments by position. A reordering on either side that
    // keeps the types compatible would silently pair the wrong states.
    AppScaffold(
        hostState,
        title = stringResource(R.string.screen_title_appraisal),
        chatBotKey = navigationAction,
        showTopBar = true
    ) { padding ->
        AppraisalFormScreen(
            padding,
            onCloseClick,
            toggleErrorDialog,
            toggleApproveDialog,
            submitState,
            navigator,
            toggleRejectDialog,
            viewModel,
            errorMessage,
            perform,
            hasSubmitted,
            navigationAction,
            assignmentsState,
            peersUpdateState,
            approveRejectState,
            approvalAction,
            expandablesState,
            appraisalState,
            appraisalId,
            context,
            sharedPrefs,
            tabs,
            pagerState,
            selectedTab,
            saveDraftState,
            questionnaireState,
            scope,
            showErrorDialog,
            showRejectDialog,
            showApproveDialog
        )
    }
}

/**
 * Does nothing when no appraisal is loaded. Only a type that matches the 360 review value builds a
 * request.
 */
fun submitAppraisal(
    viewModel: AppraisalViewModel,
    appraisalState: MutableState<UIState<Appraisal.AppraisalItem>>,
    actionType: String?,
    rejectionRemarks: String?
) {
    if (appraisalState.value.data != null) {
        val type = appraisalState.value.data!!.type
        // The type match ignores case, so "THREE_SIXTY" and "three_sixty" both match the enum
        // value.
        if (type.equals(ReviewType.THREE_SIXTY_REVIEW.value, ignoreCase = true)) {

            val request = AppraisalRequest(
                appraisalId = appraisalState.value.data!!.id,
                action = actionType
            )

            // Remarks are set only when provided, so an approval leaves the request's own remarks
            // value in place.
            if (rejectionRemarks != null) {
                request.rejectionRemarks = rejectionRemarks
            }

            viewModel.approveRejectAppraisal(request)
        } else if (appraisalState.value.data!!.type.equals(ReviewType.PERFORMANCE_MANAGEMENT.value, ignoreCase = true)) {
        }
    }
}

/**
 * Returns false at the first compulsory input with a missing answer, and true when nothing is
 * missing, including for an empty list. For example, a compulsory questionnaire with one checkbox
 * whose answer is an empty list returns false.
 */
fun isFormComplete(
    questionnaires: List<Appraisal.AppraisalItem.FormReviewSetup.Questionnaire>,
    answers: Map<String, Any?>,
    parentFieldName: String?,
    compulsoryOverride: Boolean?
): Boolean {
    for (questionnaire in questionnaires) {
        // At the top level the override is null, so each questionnaire's own flag decides. Nested
        // calls pass true, because they only happen inside a compulsory questionnaire, so every
        // field of a compulsory table counts as compulsory.
        val isCompulsory = compulsoryOverride ?: questionnaire.compulsory
        if (isCompulsory) {
            for (input in questionnaire.inputs) {
                val inputType = input.inputType
                val fieldName = input.fieldName

                when {
                    // An add-button input is a repeatable table. Its fieldList is checked
                    // recursively with this field name as the parent.
                    inputType.equals(QuestionType.ADD_BUTTON.value, ignoreCase = true) -> {
                        // Rows of a repeatable table are stored as a list under the table's field name
                        if (!isFormComplete(questionnaires = input.fieldList, answers = answers, parentFieldName = fieldName, compulsoryOverride = isCompulsory)) {
                            return false
                        }
                    }

                    // This branch comes before the checkbox and text branches, so a nested field
                    // is never looked up in the top-level answers map.
                    parentFieldName != null -> {
                        // Answers for fields inside a repeatable table are read per row from the
                        // parent's list. A table with zero rows passes. A checkbox answer must be a
                        // non-empty list, and any other answer a non-empty String.
                        val rows = answers[parentFieldName] as? List<Map<String, Any?>> ?: emptyList()
                        // Locale.ROOT keeps the comparison independent of the device locale, for
                        // example the Turkish dotted and dotless i.
                        val isCheckBox = inputType.lowercase(Locale.ROOT) == QuestionType.CHECK_BOX.value.lowercase(Locale.ROOT)
                        for (row in rows) {
                            // For example, rows [{"note": "ok"}, {"note": ""}] fail on the second
                            // row.
                            val isEmpty = if (isCheckBox) (row[fieldName] as? List<*>).isNullOrEmpty() else (row[fieldName] as? String).isNullOrEmpty()
                            if (isEmpty) {
                                return false
                            }
                        }
                    }

                    inputType.lowercase(Locale.ROOT) == QuestionType.CHECK_BOX.value.lowercase(Locale.ROOT) -> {
                        val selected = answers[fieldName] as? List<*> ?: emptyList<Any?>()
                        if (selected.isEmpty()) {
                            return false
                        }
                    }

                    else -> {
                        // A value that is not a String, such as a number or null, becomes "" and
                        // counts as unanswered.
                        val value = answers[fieldName] as? String ?: ""
                        if (value.isEmpty()) {
                            return false
                        }
                    }
                }
            }
        }
    }
    return true
}

/**
 * Only 360 reviews are handled. isDraft skips both validations and marks the request as a draft.
 * An empty originalAppraisalId marks an initial submission, and a non-empty one marks an update of
 * an existing appraisal.
 */
fun submitForm(
    scope: CoroutineScope,
    viewModel: AppraisalViewModel,
    appraisalState: MutableState<UIState<Appraisal.AppraisalItem>>,
    expandablesState: MutableState<List<Expandable>>,
    assignmentsState: MutableState<UIState<List<AssignmentPopup.Assignment>>>,
    pagerState: PagerState,
    context: Context,
    onShowError: Function0<Unit>,
    errorMessage: MutableState<String>,
    isDraft: Boolean
) {
    if (appraisalState.value.data != null) {
        val type = appraisalState.value.data!!.type
        if (type.equals(ReviewType.THREE_SIXTY_REVIEW.value, ignoreCase = true)) {
            val item = appraisalState.value.data!!

            // Both flags test whether the review setup's scope collection contains the reviewer
            // type's value.
            val hasPeersTab =
                item.formReviewSetup.scope.contains(ReviewerType.PEERS.value)
            val selfAssessment =
                item.formReviewSetup.scope.contains(ReviewerType.SELF_ASSESSMENT.value)

            val request = AppraisalRequest(
                appraisalId = item.id,
            )

            if (isDraft) {
                request.status = ProbationStatus.DRAFT.value
            }

            // For an initial submission the request gets clientId, and it also gets peers when the
            // scope includes them.
            if (item.originalAppraisalId.isEmpty()) {

                // Only initial submission needs clientId
                request.clientId = item.clientId

                if (hasPeersTab) {

                    request.inputType = "peers"

                    val peerTab = expandablesState.value.find {
                        it.key == QuestionnaireKind.PEER_SELECTION
                    }

                    // The peer block runs only when the first data entry of the peer-selection tab
                    // is an AppraisalItem.
                    val peerData =
                        peerTab?.data?.firstOrNull() as? Appraisal.AppraisalItem

                    if (peerData != null) {

                        // A null assignment list is treated as empty. Only entries marked selected
                        // are sent.
                        val selectedPeers =
                            (assignmentsState.value.data ?: emptyList())
                                .filter { it.isSelected }

                        // A draft may be saved with no peers and then carries an empty
                        // assignmentIds list. A final submit stops here, and the coroutine
                        // scrolls, sets the message and shows the error.
                        if (!isDraft && selectedPeers.isEmpty()) {
                            scope.launch {
                                pagerState.animateScrollToPage(0)
                                errorMessage.value = context.getString(R.string.select_peers_error)
                                onShowError()
                            }
                            return
                        }

                        request.assignmentIds = selectedPeers.map { it.id }
                        // This overwrites the clientId set above with the peer item's clientId.
                        request.clientId = peerData.clientId
                    }
                }

            } else {
                request.submitType = "peers"
            }

            // The first tab keyed as either questionnaire kind supplies the answers.
            val questionTab = expandablesState.value.find {
                it.key == QuestionnaireKind.QUESTIONNAIRE ||
                        it.key == QuestionnaireKind.SELF_ASSESSMENT_QUESTIONNAIRE
            }

            val questionnaireData =
                questionTab?.data?.firstOrNull() as? Appraisal.AppraisalItem

            if (questionnaireData != null) {

                // Drafts skip the completeness check, so partial answers can be saved.
                if (!isDraft &&
                    !isFormComplete(
                        questionnaires = questionnaireData.formReviewSetup.questionnaires,
                        answers = questionnaireData.answers,
                        parentFieldName = null,
                        compulsoryOverride = null
                    )
                ) {
                    scope.launch {
                        pagerState.animateScrollToPage(0)
                        errorMessage.value = context.getString(R.string.complete_questionnaire_error)
                        onShowError()
                    }
                    return
                }

                request.answers = questionnaireData.answers
            }

            when {

                // Branch order matters. A draft initial submission always goes to submitAppraisal,
                // even with self-assessment in scope. A non-draft goes to
                // submitThreeSixtyAppraisal only with self-assessment.
                item.originalAppraisalId.isEmpty() && isDraft -> {
                    viewModel.submitAppraisal(request)
                }

                item.originalAppraisalId.isEmpty() && selfAssessment -> {
                    viewModel.submitThreeSixtyAppraisal(request)
                }

                item.originalAppraisalId.isEmpty() && !selfAssessment -> {
                    viewModel.submitAppraisal(request)
                }

                // An update goes here whether or not it is a draft, with submitType set to "peers"
                // earlier.
                item.originalAppraisalId.isNotEmpty() -> {
                    viewModel.updateThreeSixtyAppraisalForPeers(request)
                }
            }

        } else if (appraisalState.value.data!!.type.equals(ReviewType.PERFORMANCE_MANAGEMENT.value, ignoreCase = true)) {
        }
    }
}
