package app.form

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import app.types.ApprovalFilter
import app.types.FormMode
import com.lordazo.features.core.domain.GetManagersUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.ApproveRejectFormUseCase
import com.lordazo.features.form.domain.GetFormSubmissionsUseCase
import com.lordazo.features.form.domain.GetFormUseCase
import com.lordazo.features.form.domain.GetFormsUseCase
import com.lordazo.features.form.domain.RerouteFormUseCase
import com.lordazo.features.form.domain.SubmitFormUseCase
import com.lordazo.features.form.domain.UpdateFormUseCase
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCase
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of the form screens: it loads a form and the values it is filled with, the
 * approvers and peers it can go to, and submits, updates, approves, rejects and reroutes it. Each
 * request has its own UIState; the coroutines of this package write them, and the screens read
 * them. The states are fields, so the Java lambdas of the screens reach them as they are.
 */
class RerouteViewModel(
    val approveRejectFormUseCase: ApproveRejectFormUseCase,
    val getFormSubmissionsUseCase: GetFormSubmissionsUseCase,
    val getFormsUseCase: GetFormsUseCase,
    val getFormUseCase: GetFormUseCase,
    val rerouteFormUseCase: RerouteFormUseCase,
    val submitFormUseCase: SubmitFormUseCase,
    val updateFormUseCase: UpdateFormUseCase,
    val getManagersUseCase: GetManagersUseCase,
    val managerGetPeersUseCase: ManagerGetPeersUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase,
) : ViewModel() {

    /** The form being filled in, as the server gives it (fields, approvers, answers). */
    @JvmField
    val formState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The managers that the form's rbac types allow as approvers. */
    @JvmField
    val formSubmissionsState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The peers of a manager, loaded for every role but Staff. */
    @JvmField
    val updateFormState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    @JvmField
    val formsState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    @JvmField
    val unreadState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    @JvmField
    val submitFormState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** An approval's or a rejection's answer (approveRejectFormStateCoroutine). */
    @JvmField
    val rerouteFormState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** A reroute's answer, which the form screen reads as its formDataState. */
    @JvmField
    val formDataState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The forms lists, one for each approval filter; new forms land in managersState. */
    @JvmField
    val managersState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    @JvmField
    val approveState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    @JvmField
    val rejectState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    @JvmField
    val submitState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    @JvmField
    val peersState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The submissions of the forms list. */
    @JvmField
    val submissionsState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The body that submit and update send: the form's ids and its answers. */
    @JvmField
    val refreshSignal: MutableState<Map<String, Any>> = mutableStateOf(emptyMap())

    /** The forms screen's selected status tab. */
    @JvmField
    val selectedTab: MutableIntState = mutableIntStateOf(0)

    /** The forms screen's tab pick, which keeps the picked tab as selectedTab. */
    @JvmField
    val callback = FormsCallbacks(this, 0)

    /** The first pages of the forms screen's status pagers, of the Open and the Submitted tab. */
    @JvmField
    val formsPage: MutableIntState = mutableIntStateOf(0)

    @JvmField
    val submissionsPage: MutableIntState = mutableIntStateOf(0)

    /** Whether the session that opened the form is a manager's. */
    @JvmField
    val managerRole: MutableState<Boolean> = mutableStateOf(false)

    /** Replaces the body that submit and update send. */
    @Suppress("UNCHECKED_CAST")
    fun refreshHandler(body: Map<String, Any?>) {
        refreshSignal.value = body as Map<String, Any>
    }

    /**
     * Keeps the session's role and loads the forms screen's lists (the screen's resume, refresh and
     * retry): the unread counts, the submitted forms and the forms of each approval filter.
     */
    fun setManagerRole(isManager: Boolean) {
        managerRole.value = isManager
        loadUnreadItems()
        viewModelScope.launch { FormsLoader(this@RerouteViewModel).invoke(this) }
        for (filter in ApprovalFilter.values()) loadForms(false, filter)
    }

    /** Loads the form (a form master for a new one), then the managers that may approve it. */
    fun loadSubmissions(formId: String, isNewForm: Boolean) {
        formState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            SubmitFormCoroutine2(this@RerouteViewModel, isNewForm, formId)
        }
    }

    /**
     * The form screen's load, once on entry: keeps the session's role, then loads the form of
     * [formId] (a form master, from which a new form is made, when [mode] is Add) and its approvers,
     * and for a session other than staff the peers it can be rerouted to (AddActionCoroutine). The
     * body starts empty, as the list shares this view model: an edit sends none of an earlier form's values.
     */
    fun loadForm(formId: String, mode: String, session: SessionStore) {
        managerRole.value = session.isManagerRole()
        refreshSignal.value = emptyMap()
        app.forms2.AddActionCoroutine(this, formId, mode, session, null).invokeSuspend(Unit)
    }

    fun loadUnreadItems() {
        viewModelScope.launch(Dispatchers.Main) {
            loadUnreadItemsCoroutine()
        }
    }

    /** Loads the forms of one approval filter into that filter's state. */
    fun loadForms(isNewForm: Boolean, filter: ApprovalFilter?) {
        viewModelScope.launch(Dispatchers.Main) {
            UpdateStatusCoroutine(isNewForm, this@RerouteViewModel, filter)
        }
    }

    fun submitForm() {
        viewModelScope.launch(Dispatchers.Main) {
            submitFormStateCoroutine()
        }
    }

    fun updateForm() {
        viewModelScope.launch(Dispatchers.Main) {
            updateFormStateCoroutine()
        }
    }

    fun approveRejectForm(submissionId: String, action: Boolean, remarks: String) {
        viewModelScope.launch(Dispatchers.Main) {
            approveRejectFormStateCoroutine(submissionId, action, remarks)
        }
    }

    /** Sends the form to another manager; the caller has set formDataState to loading. */
    fun reroute(request: RerouteRequest) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = withContext(Dispatchers.IO) { rerouteFormUseCase.invoke(request) }
                formDataState.value = UIState(isLoading = false, data = result)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, formDataState)
            }
        }
    }
}
