/*
 * Checks a password change form before it is sent and reports the first problem through one of
 * three callbacks. It returns false when a check fails and true otherwise. When isManager is true,
 * the current, new and confirmation fields must all be filled; otherwise only the new and
 * confirmation fields are required.
 */
package app.navigation

import app.settings.password.StaffSettingsViewModel

class PasswordChangeValidator(private val settingsViewModel: Lazy<StaffSettingsViewModel>) :
    Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any> {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?, obj5: Any?, obj6: Any?, obj7: Any?): Any {
        val isManager = obj as Boolean
        val currentPassword = obj2 as String
        val newPassword = obj3 as String
        val confirmPassword = obj4 as String
        val onEmptyPasswords = obj5 as Function0<*>
        val onEmptyNewAndConfirmPasswords = obj6 as Function0<*>
        val onUnmatchNewAndConfirmPasswords = obj7 as Function0<*>

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentPassword, "currentPassword")
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPassword, "newPassword")
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword")
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEmptyPasswords, "onEmptyPasswords")
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEmptyNewAndConfirmPasswords, "onEmptyPasswordsonEmptyNewAndConfirmPasswords")
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUnmatchNewAndConfirmPasswords, "onUnmatchNewAndConfirmPasswords")

        val viewModel = settingsViewModel.value

        // Checks run in order and stop at the first failure, so a manager with an empty current
        // password gets only onEmptyPasswords, even if the new fields also differ.
        return if (isManager && (currentPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty())) {
            onEmptyPasswords.invoke()
            false
        } else if (!isManager && (newPassword.isEmpty() || confirmPassword.isEmpty())) {
            onEmptyNewAndConfirmPasswords.invoke()
            false
        } else if (newPassword != confirmPassword) {
            onUnmatchNewAndConfirmPasswords.invoke()
            false
        } else {
            true
        }
    }
}
