package app.settings.password

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.model.ChangePasswordRequest
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubmitPasswordChangeCoroutine(
    private val viewModel: StaffSettingsViewModel,
    private val request: ChangePasswordRequest
) {

    suspend fun invoke() {
        val sharedPrefs = viewModel.sharedPrefs
        try {
            // Attach the active id as associate or client manager id
            if (sharedPrefs.isStaffRole()) {
                request.associateId = sharedPrefs.getActiveId()
            } else {
                request.clientManagerId = sharedPrefs.getActiveId()
            }

            // Run the reset use case on the IO dispatcher and capture the response
            val resultHolder = Ref.ObjectRef<Message?>()
            withContext(Dispatchers.IO) {
                ResetPasswordCoroutine(resultHolder, viewModel, request).invoke()
            }

            // Store the new password locally
            sharedPrefs.currentPassword = request.newPassword ?: ""

            // Publish the response message in the UI state
            viewModel.resetState.value = UIState(false, data = resultHolder.element)
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, viewModel.resetState)
        }
    }
}
