package signup

import androidx.compose.runtime.Composable
import app.ui.dialog.DateTimeUtils
import app.ui.support.AppHelpers
import app.ui.theme.AppTheme
import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import java.time.LocalDate

/**
 * Type 0 shows the date picker. Any other type wraps the type 0 content in the themed background.
 */
class SignUpContent(
    private val fragment: SignUpFragment,
    private val type: Int
) {
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> {
                // Starts from the stored day-first dd/MM/yyyy value for the field being edited, or
                // from today when none is stored.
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
                // Only the work permit expiry is limited to today or later. The assignment start
                // date has no lower bound.
                AppHelpers.showDatePickerDialog(
                    minDate = if (fragment.dateField == DatePickerField.WORK_PERMIT_DATE)
                        LocalDate.now() else null,
                    initialSelectedDate = defaultDate,
                    onConfirm = SignUpStateCallback(fragment, 4),
                    onDismiss = SignUpAction(fragment, 3)
                )
            }

            else -> {
                AppTheme.ThemedBackground(false) {
                    SignUpContent(fragment, 0)()
                }
            }
        }
    }
}
