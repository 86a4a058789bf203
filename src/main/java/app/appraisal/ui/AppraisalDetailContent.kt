/*
 * Renders the expanded body of one appraisal section. For the peer-selection key it builds
 * explanatory text, a required heading, an optional new-assignment button and a card for each
 * selected assignment; for any other key it shows the questionnaire form instead. Only the first
 * element of item.data is read, and its status decides whether anything can be edited. Assignments
 * come from uiState.data and are filtered on isSelected, the flag that ActionLambda kind 0 flips
 * from the card checkboxes.
 */
package app.appraisal.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.appraisal.load.ListCallback
import app.appraisal.load.QuestionnaireKind
import app.attachment.SessionStore
import app.radar.scaledFontSize
import app.ui.theme.AppColors
import app.timesheet.ui2.ActionHandler
import app.types.PeerSelectionMode
import app.types.ProbationStatus
import app.ui.button.LabeledButton
import app.ui.theme.Typography
import app.util2.CommonHelpers
import com.lordazo.R
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.features.core.domain.model.UIState
import java.util.ArrayList

@Composable
fun AppraisalDetailContent(
    item: Expandable,
    isNotYou: Boolean,
    setIsExpanded: (Any?) -> Unit,
    allList: SessionStore,
    addAssignmentClick: () -> Unit,
    uiState: UIState,
    context: Context,
    assignmentList1: ListCallback,
    assignmentList: List<*>,
    assignmentClick: ListCallback
) {
    // An empty data list draws nothing, not even the questionnaire. Otherwise only index 0 is
    // used, and the cast throws if it is not an AppraisalItem.
    if (item.data.isEmpty()) return
    val firstData = item.data[0] as Appraisal.AppraisalItem

    // The match ignores case, so any casing of the completed status disables the new-assignment
    // button and hides the edit icons on assignment rows.
    val isEnabled = !firstData.status.equals(ProbationStatus.REVIEW_COMPLETED.value, ignoreCase = true)

    Column(
        modifier = Modifier.padding(20.dp)
    ) {
        if (item.key == QuestionnaireKind.PEER_SELECTION) {
            val annotatedString = buildAnnotatedString {
                // When isNotYou is true the text is written for the peer side, with a bold min–max
                // range. Otherwise it names the associate and appends a note for the manager.
                if (isNotYou) {
                    append(CommonHelpers.stringRes(R.string.peer_selected_for_appraisal_des_for_mail))
                    append(" ")

                    withStyle(
                        style = SpanStyle(
                            fontSize = scaledFontSize(12.sp),
                            fontFamily = Typography.fontBold
                        )
                    ) {
                        // The format string receives peerMinNumber first and peerMaxNumber second,
                        // in that order.
                        append(String.format(
                            context.getString(R.string.mayess_min_max_peer_selectedd),
                            firstData.formReviewSetup.peerMinNumber,
                            firstData.formReviewSetup.peerMaxNumber
                        ))
                    }

                    // Only the with-manager-approval-and-edits mode gets the second wording; every
                    // other peer selection mode falls to the default sentence.
                    if (firstData.formReviewSetup.peerSelection.equals(PeerSelectionMode.WITH_MANAGER_APPROVAL_AND_EDITS.value, ignoreCase = true)) {
                        append(CommonHelpers.stringRes(R.string.peer_selected_for_appraisal_des_2))
                    } else {
                        append(CommonHelpers.stringRes(R.string.peer_selected_for_appraisal_des))
                    }
                } else {
                    append(String.format(
                        CommonHelpers.stringRes(R.string.associate_min_max_peer_selection),
                        firstData.associateName,
                        firstData.formReviewSetup.peerMinNumber,
                        firstData.formReviewSetup.peerMaxNumber
                    ))
                    // The two line breaks put the manager note in its own paragraph below the
                    // range sentence.
                    append("\n\n")
                    append(CommonHelpers.stringRes(R.string.peer_selection_manager_note))
                }
            }
            Text(
                text = annotatedString,
                style = Typography.bodyTextStyle(currentComposer)
            )
            Spacer(
                modifier = Modifier.padding(5.dp)
            )
            val annotatedString_1 = buildAnnotatedString {
                append(CommonHelpers.stringRes(R.string.category_and_jobs))
                // Only the trailing asterisk gets the required-mark color and the 16sp scaled
                // size, so the heading text keeps the 12sp style of the Text below.
                withStyle(
                    style = SpanStyle(
                        color = AppColors.requiredMark,
                        fontSize = scaledFontSize(16.sp)
                    )
                ) {
                    append(" *")
                }
            }
            Text(
                text = annotatedString_1,
                style = Typography.textStyle12PrimaryBase(currentComposer)
            )
            // The button shows in two cases: isNotYou with the review not completed, or not
            // isNotYou with the current user's id in nextApprovers. In the first case isEnabled is
            // always true. In the second case an approver on a completed review still sees the
            // button, but it is disabled.
            if ((isNotYou && !firstData.status.equals(ProbationStatus.REVIEW_COMPLETED.value, ignoreCase = true)) || (!isNotYou && firstData.nextApprovers.contains(allList.currentUser().id))) {
                Spacer(
                    modifier = Modifier.padding(5.dp)
                )
                LabeledButton(
                    text = CommonHelpers.stringRes(R.string.new_assignment),
                    onClick = { addAssignmentClick() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    color = AppColors.secondary
                )
            }
            Spacer(
                modifier = Modifier.padding(5.dp)
            )
            val list = ArrayList<AssignmentPopup.Assignment>()
            // A null uiState.data counts as an empty list. Every element is cast to Assignment, so
            // any other type throws.
            val data = uiState.data as List<*>? ?: emptyList<Any>()
            for (element in data) {
                if ((element as AssignmentPopup.Assignment).isSelected) {
                    list.add(element)
                }
            }
            // Each selected assignment gets its own rounded 5dp container followed by a 5dp gap,
            // the last one included.
            list.forEach { assignment ->
                com.lordazo.features.core.data.local.ParagraphDivider(
                    Modifier.fillMaxWidth(),
                    RoundedCornerShape(5.dp)
                ) {
                    AssignmentItemContent(assignment, isEnabled, uiState, assignmentList1)
                }
                Spacer(
                    modifier = Modifier.size(5.dp)
                )
            }
        }
    }

    // This sits outside the Column, so the form applies its own 20dp side padding instead of the
    // Column's.
    if (item.key != QuestionnaireKind.PEER_SELECTION) {
        // The preview key shows the questionnaires with no answers filled in.
        val answers = if (item.key == QuestionnaireKind.PEER_QUESTIONNAIRE_PREVIEW) {
            emptyMap()
        } else {
            firstData.answers
        }
        // The form is editable only when all three hold: isNotYou, not a preview, and the review
        // not completed. Answer changes go to setIsExpanded.
        questionnaireForm(
            modifier = Modifier.padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 20.dp),
            questionnaires = firstData.formReviewSetup.questionnaires,
            answers = answers,
            editable = isNotYou && item.key != QuestionnaireKind.PEER_QUESTIONNAIRE_PREVIEW && !firstData.status.equals(ProbationStatus.REVIEW_COMPLETED.value, ignoreCase = true),
            onAction = ActionHandler(assignmentList, assignmentClick, item, 9),
            onAnswerChange = setIsExpanded
        )
    }
}
