/*
 * Holds the Compose state for a candidate applying to a job posting: the candidate's profile, the
 * application form and the submit status, each as a never-equal mutable state so every write
 * notifies readers. fetchCandidateProfile and fetchCandidate call their use cases on
 * Dispatchers.IO, then publish the result or pass the failure to handleError with the matching
 * state. The lambdas below let the screen change the profile, its attachments and the form before
 * submitForm reads them. submitForm builds one request from the form's sections and answers, the
 * profile's attachments and declaration, and the active id from SessionStore. The companion's
 * getWarningMessage checks that required inputs have answers.
 */
package app.candidate.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appraisal.load.QuestionType
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import app.ui.util2.ComposeAndroidUtils.stripPathSeparators
import app.types.DocumentType2
import errors.handleError
import com.lordazo.features.candidateapplyjob.domain.CandidateGetApplicationManagementUseCase
import com.lordazo.features.candidateapplyjob.domain.CandidateSubmitJobApplicationUseCase
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType
import com.lordazo.features.candidateapplyjob.domain.model.CandidateJobApplicationRequest
import com.lordazo.features.candidatecore.domain.CandidateGetProfileUseCase
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The loading and submitting coroutines write state only after withContext returns to
 * viewModelScope's dispatcher; only the use-case calls run on Dispatchers.IO.
 */
class CandidateApplyViewModel(
    private val sharedPrefs: SessionStore,
    private val getProfileUseCase: CandidateGetProfileUseCase,
    private val getApplicationManagementUseCase: CandidateGetApplicationManagementUseCase,
    private val submitApplicationUseCase: CandidateSubmitJobApplicationUseCase,
) : ViewModel() {

    /**
     * Under neverEqualPolicy, writing the same value again still notifies readers, so setting true
     * twice recomposes twice.
     */
    val updateCanApprove = mutableStateOf(false, neverEqualPolicy())
    /**
     * fetchCandidate also sets this flag to true once a form loads.
     */
    val fetchAttachment: (Boolean) -> Unit = { updateCanApprove.value = it }

    val candidateProfileState = mutableStateOf(UIState<CandidateProfile?>(), neverEqualPolicy())
    /**
     * copy keeps the current state's other fields and swaps only the data.
     */
    val onProfileLoaded: (CandidateProfile) -> Unit = {
        candidateProfileState.value = candidateProfileState.value.copy(data = it)
    }
    /** A profile changed on the application screen (a picked file's attachment) replaces the loaded one. */
    fun updateProfile(profile: CandidateProfile) = onProfileLoaded(profile)
    /**
     * Nothing happens while no profile has loaded. The list is replaced on the profile object
     * itself and that same object is written back, so only the never-equal policy makes the write
     * notify readers.
     */
    val addAttachments: (Attachment) -> Unit = {
        val profileData = candidateProfileState.value.data as CandidateProfile?
        if (profileData != null) {
            profileData.attachments = profileData.attachments + it
            candidateProfileState.value = candidateProfileState.value.copy(data = profileData)
        }
    }
    /**
     * Duplicates are kept in call order; submitForm reads this list when building the request.
     */
    val addAttachmentIds = mutableStateOf<List<String>>(emptyList())
    val onAttachmentAdded: (String) -> Unit = {
        addAttachmentIds.value = addAttachmentIds.value + it
    }
    /** Never-equal too: an answer is written on the loaded form itself, and each write must show. */
    val candidateState = mutableStateOf(UIState<CandidateApplicationManagement?>(), neverEqualPolicy())
    /**
     * Builds a new UIState with only data given, so its other fields take UIState's defaults
     * rather than the current ones.
     */
    val updateSearchPermanentJob: (CandidateApplicationManagement) -> Unit =
        { candidateState.value = UIState(data = it) }
    /**
     * Typed Any? because the submit use case's result is stored unchanged.
     */
    val statusState = mutableStateOf(UIState<Any?>(), neverEqualPolicy())
    /** Set once a form with a welcome message has loaded; the screen shows the welcome and clears it. */
    val showWelcome = mutableStateOf(false)

    fun fetchCandidateProfile() {
        viewModelScope.launch {
            try {
                // Ref.ObjectRef carries the result out of the withContext block, so the state is
                // written after the switch back from Dispatchers.IO.
                val ref = Ref.ObjectRef<CandidateProfile?>()
                withContext(Dispatchers.IO) {
                    ref.element = getProfileUseCase()
                }
                candidateProfileState.value = UIState(false, data = ref.element)
            } catch (t: Throwable) {
                handleError(t, candidateProfileState)
            }
        }
    }

    fun fetchCandidate(id: String) {
        viewModelScope.launch {
            try {
                val ref = Ref.ObjectRef<CandidateApplicationManagement?>()
                withContext(Dispatchers.IO) {
                    ref.element = getApplicationManagementUseCase(id)
                }
                // Set before the form is published, so approval is already enabled when the form
                // appears.
                updateCanApprove.value = true
                candidateState.value = UIState(false, data = ref.element)
                // A null form, a null message or an empty or whitespace-only message leaves the
                // welcome hidden; a message such as "Hi" shows it.
                showWelcome.value = !ref.element?.welcomeMessage.isNullOrBlank()
            } catch (t: Throwable) {
                handleError(t, candidateState)
            }
        }
    }

    fun submitForm(searchId: String) {
        // Set before launching, so the screen sees the busy state before the coroutine's first
        // step runs.
        statusState.value = UIState(true)
        viewModelScope.launch {
            try {
                // Reads the form, profile and selected ids when the coroutine runs; if the form or
                // profile has not loaded, sections, answers and declaration are null and no
                // attachments are sent.
                val candidateData = (candidateState.value.data as CandidateApplicationManagement?)
                val activeId = sharedPrefs.getActiveId()
                val sections = candidateData?.sections
                val answers = candidateData?.answers

                val profile = (candidateProfileState.value.data as CandidateProfile?)
                val attachments = profile?.attachments.orEmpty()

                val allAttachments = attachments
                // Attachments with a non-empty local path and an empty url are new files; for
                // example, path "/a.pdf" with url "" is read from disk here.
                val withContent = allAttachments.asSequence().filter { it.file.file.length > 0 }
                val withoutRemoteUrl = withContent.filter { it.url.isEmpty() }.toList()
                // Each new file is sent as base64 with its extension and mime, and with path
                // separators stripped from its name.
                val newlyAttachedFiles = withoutRemoteUrl.map { attachment ->
                    AttachmentRequest(
                        extension = attachment.file.extension,
                        file = AttachmentFileUtils.encodeToBase64(File(attachment.file.file), 0),
                        mime = attachment.file.mime,
                        name = stripPathSeparators(attachment.file.name),
                    )
                }

                val selectedAttachments = addAttachmentIds.value

                val profile2 = (candidateProfileState.value.data as CandidateProfile?)
                val attachments2 = profile2?.attachments.orEmpty()

                val attachmentsForUpload = attachments2
                // Attachments with an empty local path are sent by id to be copied, except those
                // named like the signature document type, compared ignoring case.
                val withoutDocumentName = attachmentsForUpload.filter { !it.name.equals(DocumentType2.SIGNATURE.value, ignoreCase = true) }
                val withoutRemoteUrl2 = withoutDocumentName.asSequence().filter { it.file.file.length == 0 }.toList()
                val attachmentIds = withoutRemoteUrl2.map { it.id }

                val profile3 = (candidateProfileState.value.data as CandidateProfile?)
                val declaration = profile3?.declaration

                val candidateJobApplication = CandidateJobApplicationRequest(
                    copyAttachmentIds = attachmentIds,
                    deletedAttachmentIds = selectedAttachments,
                    declaration = declaration,
                    newAttachments = newlyAttachedFiles,
                    sections = sections,
                    answers = answers,
                    jobPostingId = searchId,
                    candidateId = activeId
                )

                val ref = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO) {
                    ref.element = submitApplicationUseCase(candidateJobApplication)
                }
                // Clears the busy flag and stores the use case's result unchanged.
                statusState.value = UIState(false, data = ref.element)
            } catch (t: Throwable) {
                handleError(t, statusState)
            }
        }
    }

    companion object {

        // Returns (sectionIndex, false) for the first required field without an answer, else (null, true).
        fun getWarningMessage(
            sectionIndex: Int,
            fieldList: List<CandidateApplicationManagement.Section.SubSection.SubSectionItem>,
            array: Map<String, Any>,
            fieldName: String?,
            requiredDefaultNull: Boolean?,
        ): Pair<Int?, Boolean> {
            for (sub in fieldList) {
                // A non-null requiredDefaultNull overrides every sub-section's compulsory flag;
                // recursive calls pass true, so all nested inputs count as required.
                val data = requiredDefaultNull ?: sub.compulsory
                if (data) {
                    for (field in sub.inputs) {
                        val isFieldEmpty: Boolean
                        val field1 = field.fieldName
                        if (field.inputType.equals(
                                CandidateApplicationManagementInputType.ADD_BUTTON.value, ignoreCase = true
                            )
                        ) {
                            // An ADD_BUTTON input's answers are rows stored under its own field
                            // name, so the nested fields are checked per row and a missing
                            // answer there is returned at once.
                            val nestedResult = getWarningMessage(
                                sectionIndex, field.fieldList, array, field1, true
                            )
                            if (!nestedResult.second) return nestedResult
                            // A nested check that passes moves on to the next input instead of
                            // returning success.
                            continue
                        }
                        // Inside a recursive call, fieldName names the ADD_BUTTON whose rows are
                        // stored in array. Each row needs a non-empty string for this field; for
                        // example, rows [{a:"x"},{a:""}] fail on the second row. With no rows
                        // there is nothing to check, so the input passes.
                        if (fieldName != null) {
                            @Suppress("UNCHECKED_CAST")
                            val fieldListForAnswers = array[fieldName] as? List<Map<*, *>> ?: emptyList()
                            for (row in fieldListForAnswers) {
                                val subPartInputData = row[field1] as? String ?: ""
                                if (subPartInputData.isEmpty()) {
                                    return Pair<Int?, Boolean>(sectionIndex, false)
                                }
                            }
                            continue
                        }
                        // Check-box answers must be non-empty lists and all other answers must be
                        // non-empty strings; a value of any other type counts as empty.
                        val data2 = field.inputType.lowercase() == QuestionType.CHECK_BOX.value.lowercase()
                        if (data2) {
                            val subPartInputData = array[field1] as? List<*> ?: emptyList<Any>()
                            isFieldEmpty = subPartInputData.isEmpty()
                        } else {
                            val fieldView = array[field1] as? String ?: ""
                            isFieldEmpty = fieldView.isEmpty()
                        }
                        if (isFieldEmpty) {
                            return Pair<Int?, Boolean>(sectionIndex, false)
                        }
                    }
                }
            }
            // Reached only when every checked input has an answer or no sub-section is required.
            return Pair<Int?, Boolean>(null, true)
        }
    }
}
