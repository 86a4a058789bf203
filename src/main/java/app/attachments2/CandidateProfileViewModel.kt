package app.attachments2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import app.types.PhoneField
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.CandidateGetProfileUseCase
import com.lordazo.features.candidatecore.domain.CandidateUpdateProfileUseCase
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The candidate profile graph's view model (scoped to its PROFILE_ROUTE entry): [saveState] holds
 * the candidate's profile, which [fetchProfile] loads from the server (LoadProfileCoroutine) and
 * [saveProfile] sends to it (CandidateUpdateProfileUseCase, the profile's request), keeping it in
 * the session too.
 */
class CandidateProfileViewModel(
    val getProfileUseCase: CandidateGetProfileUseCase,
    private val sharedPrefs: SessionStore,
    private val updateProfileUseCase: CandidateUpdateProfileUseCase,
    private val context: Context,
) : ViewModel() {
    val saveState = mutableStateOf(UIState<CandidateProfile>())
    val profileState = mutableStateOf(UIState<CandidateProfile>())
    val deleteState = mutableStateOf(UIState<Boolean>())

    /** The picked profile picture, banner and header field, and the entered names (ProfileCallbacks). */
    val avatar = mutableStateOf<Bitmap?>(null)
    val banner = mutableStateOf<Bitmap?>(null)
    val headerImage = mutableStateOf<PhoneField?>(null)
    val names = mutableStateOf<List<String>>(emptyList())
    /** A picked profile header picture (UploadAttachmentCoroutine) becomes the avatar. */
    val onBitmapPicked: (Bitmap) -> Unit = ProfileCallbacks(this, 0)

    fun fetchProfile() {
        saveState.value = saveState.value.copy(isLoading = true)
        viewModelScope.launch {
            try {
                val result = Ref.ObjectRef<Any>()
                withContext(Dispatchers.IO) { LoadProfileCoroutine(result, this@CandidateProfileViewModel)() }
                val profile = result.element as CandidateProfile
                sharedPrefs.candidateProfile = profile
                saveState.value = UIState(data = profile)
            } catch (e: Throwable) {
                handleError(e, saveState)
            }
        }
    }

    /** The saved profile's answer, once told ([savedMessage] cleared by the screen). */
    val savedMessage = mutableStateOf<String?>(null)

    /**
     * Keeps [profile] as the screen's profile and in the session, where [fetchProfile] keeps it, and
     * sends it as the candidate's profile (the fields of its request, and its new files); the server's profile comes
     * back. A refusal keeps the edited profile and tells its message.
     */
    fun saveProfile(profile: CandidateProfile) {
        sharedPrefs.candidateProfile = profile
        saveState.value = UIState(isLoading = true, data = profile)
        viewModelScope.launch {
            try {
                // The files picked or drawn here (an attachment with a file and no url yet, as the signature) go with it.
                val files = withContext(Dispatchers.IO) {
                    profile.attachments.filter { it.file.file.isNotEmpty() && it.url.isEmpty() }.map {
                        AttachmentRequest(null, it.file.extension, AttachmentFileUtils.encodeFileToBase64(File(it.file.file), 0), it.file.mime, it.name, null)
                    }
                }
                val saved = withContext(Dispatchers.IO) { updateProfileUseCase(profile.toCandidateRequest(context).apply { attachmentsDatas = files.ifEmpty { null } }) }
                sharedPrefs.candidateProfile = saved
                saveState.value = UIState(data = saved)
                savedMessage.value = context.getString(R.string.profile_updated)
            } catch (e: Throwable) {
                handleError(e, saveState)
                saveState.value = saveState.value.copy(data = profile)
                savedMessage.value = saveState.value.errorMessage
            }
        }
    }
}
