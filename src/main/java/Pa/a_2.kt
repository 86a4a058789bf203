@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Pa

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.attachment.SessionStore
import app.ui.support.AppHelpers
import java.time.LocalDate

/**
 * Restart block of [AppHelpers.showDatePickerDialog]: composes the dialog again with the arguments
 * of the first call and its defaults mask.
 */
class a_2(
    val sharedPrefs: SessionStore?,
    val selectedDate: LocalDate,
    val minDate: LocalDate?,
    val maxDate: LocalDate?,
    val restrictDateSelectionRange: Boolean,
    val firstDayOfWeek: String?,
    val startYear: Int,
    val endYear: Int,
    val onConfirm: Function1<*, *>,
    val onCancel: Function0<*>,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.showDatePickerDialog(
            sharedPrefs, selectedDate, minDate, maxDate, restrictDateSelectionRange, firstDayOfWeek, startYear,
            endYear, onConfirm, onCancel, composer, updateChangedFlags(changed or 1), defaults,
        )
    }
}
