package app.ui.callbacks

import android.content.Context
import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * refreshProfile's third load: the signed-in associate's profile, fetched on Dispatchers.IO, lands
 * in staffProfileState, the state refreshProfile marks loading just before this launch (and
 * the one markAttachmentsReadCoroutine reads the client attachments from). A staff user's profile
 * is kept in the session store too; a country code, when the caller has one, then loads that
 * country's banks. With an associateId it is that associate's profile (the profile destination's).
 */
fun ProcessStaffProfile(
    viewModel: StaffProfileViewModel,
    context: Context,
    isStaffRole: Boolean,
    sharedPrefs: SessionStore,
    countryCode: String?,
    continuation: Continuation<Unit>?,
    associateId: String? = null,
): suspend CoroutineScope.() -> Unit = {
    try {
        val profile = withContext(Dispatchers.IO) { viewModel.staffGetProfileUseCase(associateId) }
        if (isStaffRole) {
            sharedPrefs.staffProfile = profile
        }
        viewModel.staffProfileState.value = UIState(false, data = profile)
        viewModel.maritalStatusState.value = profile.maritalStatus
        if (countryCode != null) {
            viewModel.loadCountryDetails(context, countryCode)
        }
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.staffProfileState)
    }
}
