package app.attachments2

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import app.types.PhoneField
import com.lordazo.features.candidatecore.domain.CandidateGetProfileUseCase
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The candidate profile graph's view model (scoped to its PROFILE_ROUTE entry): [saveState] holds
 * the candidate's profile, which [fetchProfile] loads from the server (LoadProfileCoroutine) and
 * keeps in the session too.
 */
class CandidateProfileViewModel(
    val getProfileUseCase: CandidateGetProfileUseCase,
    private val sharedPrefs: SessionStore,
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

    /** Keeps [profile] as the screen's profile and in the session, where [fetchProfile] keeps it. */
    fun saveProfile(profile: CandidateProfile) {
        sharedPrefs.candidateProfile = profile
        saveState.value = UIState(data = profile)
    }
}
