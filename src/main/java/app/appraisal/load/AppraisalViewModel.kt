package app.appraisal.load

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import com.lordazo.features.appraisal.domain.ApproveRejectAppraisalUseCase
import com.lordazo.features.appraisal.domain.GetAppraisalApprovalDetailsUseCase
import com.lordazo.features.appraisal.domain.GetAppraisalUseCase
import com.lordazo.features.appraisal.domain.GetAssignmentsPopupUseCase
import com.lordazo.features.appraisal.domain.SubmitThreeSixtyAppraisalUseCase
import com.lordazo.features.appraisal.domain.UpdateThreeSixtyAppraisalForPeersUseCase
import com.lordazo.features.appraisal.domain.UpdateThreeSixtyAppraisalUseCase
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import com.lordazo.features.appraisal.domain.model.AppraisalRequest
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view model of one appraisal: its details, the colleagues it can go to, and the approve,
 * reject, submit and update requests of a 360 review. Each request has its own UIState; the jobs
 * of this package write them and the screen reads them. The states are fields, so the Java
 * lambdas of the screen reach them as they are.
 */
class AppraisalViewModel(
    val getAppraisalUseCase: GetAppraisalUseCase,
    val approveRejectAppraisalUseCase: ApproveRejectAppraisalUseCase,
    val submitThreeSixtyAppraisalUseCase: SubmitThreeSixtyAppraisalUseCase,
    val updateThreeSixtyAppraisalUseCase: UpdateThreeSixtyAppraisalUseCase,
    val updateThreeSixtyAppraisalForPeersUseCase: UpdateThreeSixtyAppraisalForPeersUseCase,
    val getAssignmentsPopupUseCase: GetAssignmentsPopupUseCase,
    val getAppraisalApprovalDetailsUseCase: GetAppraisalApprovalDetailsUseCase,
) : ViewModel() {

    /** The answer to an approve or reject. */
    @JvmField
    val resultState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The answer to a 360 review's submit. */
    @JvmField
    val peersUpdateState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The answer to a 360 review's update. */
    @JvmField
    val actionState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The answer to a 360 review's update for its peers. */
    @JvmField
    val confirmState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The colleagues the appraisal can be sent to, selected ones first. */
    @JvmField
    val assignmentsPopupState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The states under the names that the form (AppraisalScreen) reads: a submit's, an approval's and the colleagues. */
    val submitState get() = actionState
    val approveRejectState get() = resultState
    @Suppress("UNCHECKED_CAST")
    val assignmentsState get() = assignmentsPopupState as MutableState<UIState<List<AssignmentPopup.Assignment>>>

    /** A draft's save, which the form hands to its body; nothing in the tree writes it. */
    val saveDraftState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The approval details of an appraisal. */
    @JvmField
    val peersSelectState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The appraisal itself, as loadAppraisal fetched it. */
    @JvmField
    val appraisalState: MutableState<UIState<Appraisal.AppraisalItem>> = mutableStateOf(UIState())

    /** The appraisal's sections (self assessment, colleague selection and its preview, or the appraisal). */
    @JvmField
    val expandablesState: MutableState<List<Expandable>> = mutableStateOf(emptyList())

    /** The appraisal whose questionnaire the signed-in staff member answers (one pending on them). */
    @JvmField
    val questionnaireState: MutableState<Appraisal.AppraisalItem?> = mutableStateOf(null)

    fun setSelfAssessment(appraisal: Appraisal.AppraisalItem) {
        questionnaireState.value = appraisal
    }

    /** The colleagues of client [clientId] that the appraisal can go to, less [associateId], [selected] first. */
    suspend fun fetchAssignments(clientId: String, associateId: String, selected: List<String>) =
        loadAssignmentsJob(this, clientId, associateId, selected)

    /**
     * Fetches the appraisal [appraisalId] into appraisalState, which shows loading until it ends,
     * and builds its sections (loadAppraisalContinuation); the signed-in user's own entry is left
     * out of the colleagues.
     */
    fun loadAppraisal(context: Context, sessionStore: SessionStore, appraisalId: String?) {
        appraisalState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            loadAppraisalContinuation(context, appraisalId.orEmpty(), sessionStore.getActiveId().orEmpty())
        }
    }

    fun approveRejectAppraisal(request: AppraisalRequest) {
        viewModelScope.launch(Dispatchers.Main) {
            approveRejectJob(this@AppraisalViewModel, request)
        }
    }

    /** A 360 review's answers, its colleagues or its draft put to the backend (updateThreeSixtyJob, into submitState). */
    fun submitAppraisal(request: AppraisalRequest) {
        viewModelScope.launch(Dispatchers.Main) {
            updateThreeSixtyJob(this@AppraisalViewModel, request)
        }
    }

    fun submitThreeSixtyAppraisal(request: AppraisalRequest) {
        viewModelScope.launch(Dispatchers.Main) {
            submitThreeSixtyJob(this@AppraisalViewModel, request)
        }
    }

    fun updateThreeSixtyAppraisalForPeers(request: AppraisalRequest) {
        viewModelScope.launch(Dispatchers.Main) {
            updateThreeSixtyForPeersJob(this@AppraisalViewModel, request)
        }
    }
}
