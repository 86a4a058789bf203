/*
 * Runs the password-reset use case that matches the stored role. It writes the returned Message
 * into a shared reference, which the caller reads after this suspend call returns.
 */
package app.settings.password

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.domain.model.ChangePasswordRequest
import kotlin.jvm.internal.Ref

internal class ResetPasswordCoroutine(
    private val resultHolder: Ref.ObjectRef<Message?>,
    private val viewModel: StaffSettingsViewModel,
    private val request: ChangePasswordRequest
) {

    suspend fun invoke() {
        // decide which use case to call based on current user role
        if (viewModel.sharedPrefs.isStaffRole()) {
            resultHolder.element = viewModel.resetStaffPasswordUseCase.invoke(request)
        } else {
            resultHolder.element = viewModel.resetManagerPasswordUseCase.invoke(request)
        }

    }
}
