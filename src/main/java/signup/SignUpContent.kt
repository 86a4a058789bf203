/*
 * Builds the Compose date picker for the sign-up form: type 0 shows the dialog, and any other type
 * wraps the type-0 content in ThemedBackground. The picker starts from the request date chosen by
 * fragment.dateField, so the click listener sets that field before asking for content.
 */
package signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.dialog.DateTimeUtils
import app.ui.support.showDatePickerDialog
import app.ui.theme.ThemedBackground
import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import java.time.LocalDate

class SignUpContent(
    private val fragment: SignUpFragment,
    private val type: Int
) {
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> {
                // The saved date is parsed with the dd/MM/yyyy pattern, and when none is saved the
                // picker opens on today. The !! is needed because a mutable property of another
                // object cannot be smart-cast after the null check.
                val defaultDate =
                    if (fragment.dateField == DatePickerField.WORK_PERMIT_DATE) {
                        if (fragment.signUpRequest.workPermitExpiryDate != null)
                            DateTimeUtils.parseLocalDate(
                                fragment.signUpRequest.workPermitExpiryDate!!,
                                "dd/MM/yyyy"
                            )
                        else
                            LocalDate.now()
                    } else {
                        if (fragment.signUpRequest.assignmentStartDate != null)
                            DateTimeUtils.parseLocalDate(
                                fragment.signUpRequest.assignmentStartDate!!,
                                "dd/MM/yyyy"
                            )
                        else
                            LocalDate.now()
                    }
                // Only the work permit picker gets today as its third argument; the assignment
                // start picker passes null there.
                showDatePickerDialog(
                    null, defaultDate,
                    if (fragment.dateField == DatePickerField.WORK_PERMIT_DATE) LocalDate.now() else null,
                    null, false, null, 0, 0,
                    SignUpStateCallback(fragment, 4), SignUpAction(fragment, 3),
                    currentComposer, 0, 249,
                )
            }

            else -> {
                ThemedBackground(false) {
                    SignUpContent(fragment, 0)()
                }
            }
        }
    }
}
