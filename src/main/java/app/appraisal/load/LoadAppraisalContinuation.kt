/*
 * Loads one appraisal off the main thread and turns it into the list of collapsible questionnaire
 * sections shown for it. It then publishes the appraisal itself and starts fetching assignments.
 * Which sections appear depends on whether originalAppraisalId is empty and whether the review
 * scope includes peers. A pending-staff status also runs setSelfAssessment on the section's copy.
 * expandablesState is written before appraisalState, and assignmentsPopupState is set just before
 * the assignment fetch is launched.
 */
package app.appraisal.load

import com.lordazo.R

import errors.ErrorHandler
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.types.ProbationStatus
import app.types.ReviewerType
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lordazo.features.appraisal.domain.model.Appraisal
import kotlin.jvm.internal.Ref

/**
 * Main method to load appraisal data (appraisal + questionnaires)
 */
suspend fun AppraisalViewModel.loadAppraisalContinuation(
    context: Context,
    appraisalState: String,
    appraisalStatus: String
) {
    // Any failure, including an empty result, where first() throws, is passed to ErrorHandler and
    // reported through appraisalState.
    try {
        // Only the fetch runs on the IO dispatcher, and the section building below continues on
        // the caller's dispatcher. The block must leave an AppraisalItem in result.element,
        // otherwise the cast fails and the error is handled below.
        val item = withContext(Dispatchers.IO) {
            val result = Ref.ObjectRef<Any?>()
            fetchAppraisalBlock(result, this@loadAppraisalContinuation, appraisalState)(this)
            result.element as Appraisal.AppraisalItem
        }

        // Check if peers data exists
        if (item.originalAppraisalId.isEmpty() && item.formReviewSetup.scope.contains(ReviewerType.PEERS.value)) {
            // Exactly one of the three branches below writes expandablesState first, because they
            // split on whether originalAppraisalId is empty and whether the scope includes peers.
            // Here the third argument is true only for peer selection.
            expandablesState.value = listOf(Expandable(
                context.getString(R.string.assign_colleague),
                QuestionnaireKind.PEER_SELECTION, true,
                listOf(item)
            ),
                Expandable(
                    context.getString(R.string.preview_the_assessment),
                    QuestionnaireKind.PEER_QUESTIONNAIRE_PREVIEW, false,
                    listOf(item)
                )
            )

            // Set staff self assessment
            if (item.formReviewSetup.scope.contains(ReviewerType.SELF_ASSESSMENT.value)) {
                // The self-assessment section gets its own copy, separate from the instance in the
                // peer sections and in appraisalState.
                val appraisal = item.copy()
                if (item.status.equals(ProbationStatus.PENDING_STAFF.value, true)) {
                    setSelfAssessment(appraisal)
                }
                // Prepends to the peer list assigned just above, so self assessment is listed
                // ahead of peer selection and preview.
                expandablesState.value = listOf(Expandable(
                    context.getString(R.string.self_assessment),
                    QuestionnaireKind.SELF_ASSESSMENT_QUESTIONNAIRE, false,
                    listOf(appraisal)
                )) + expandablesState.value
            }
        }

        // Check if self assessment is not peers
        if (item.originalAppraisalId.isEmpty() && !item.formReviewSetup.scope.contains(ReviewerType.PEERS.value)) {
            // Unlike the other two branches, setSelfAssessment here also requires rejectionRemarks
            // to be empty.
            val appraisal = item.copy()
            // Set self assessment
            if (item.status.equals(ProbationStatus.PENDING_STAFF.value,
                    true) && item.rejectionRemarks.isEmpty()
            ) {
                setSelfAssessment(appraisal)
            }
            expandablesState.value = listOf(Expandable(
                context.getString(R.string.self_assessment),
                QuestionnaireKind.SELF_ASSESSMENT_QUESTIONNAIRE, true,
                listOf(appraisal)
            ))
        }

        // Check if original appraisal is exists and set appraisal instead of self assessment
        if (item.originalAppraisalId.isNotEmpty()) {
            val appraisal = item.copy()
            if (item.status.equals(ProbationStatus.PENDING_STAFF.value, true)) {
                setSelfAssessment(appraisal)
            }
            expandablesState.value = listOf(Expandable(
                context.getString(R.string.appraisal),
                QuestionnaireKind.QUESTIONNAIRE, true,
                listOf(appraisal)
            ))
        }

        // The String parameter shadows the property, so this. is needed to reach the state.
        this.appraisalState.value = UIState(false, data = item)

        val clientId = item.clientId
        val peers = item.peers
        assignmentsPopupState.value = UIState(true)
        // The fetch is launched, not awaited, so this function returns first and errors from
        // fetchAssignments are not caught by the handlers below.
        viewModelScope.launch(Dispatchers.Main) {
            fetchAssignments(clientId, appraisalStatus, peers)
        }
    } catch (c: CancellationException) {
        // Rethrown so that cancellation still stops the coroutine instead of being reported as a
        // load error.
        throw c
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, this.appraisalState)
    }
}
