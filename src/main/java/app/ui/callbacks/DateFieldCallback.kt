/*
 * Stores a value picked in a date or filter chooser into one Compose state holder and then calls
 * onSuccess, with the fixed branch number deciding how the value is cast or converted. Most
 * branches store a String as it is. Branches 4 to 6 turn a DateRangeHeaderField into a start or
 * end DateFilterType, branch 8 merges a date into the stored date-time, and the rest store typed
 * values unchanged. The state is written before onSuccess runs, so the listener reads the new
 * value.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.DateRangeHeaderField
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.teltalor.domain.model.NewAssignment
import java.time.LocalDate
import java.time.LocalDateTime
import app.claims.DateFilterType
import app.leave.DateField
import app.timesheet.ui2.TimesheetDateFilter

// Each branch stores the received value in the state holder and then notifies.
class DateFieldCallback(
    val onSuccess: () -> Unit,
    val stateHolder: MutableState<Any?>,
    val branch: Int
) : (Any?) -> Unit {

    /**
     * A value of the wrong type for the branch throws ClassCastException; the state is then left
     * unchanged and onSuccess is not called.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            1 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            2 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            3 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            4 -> {
                // Only START_DATE picks the start type; any other header value picks the end type,
                // and branches 5 and 6 follow the same rule.
                stateHolder.value = if (value as DateRangeHeaderField == DateRangeHeaderField.START_DATE) {
                    DateFilterType.PENDING_START_DATE
                } else {
                    DateFilterType.PENDING_END_DATE
                }
                onSuccess()
            }
            5 -> {
                stateHolder.value = if (value as DateRangeHeaderField == DateRangeHeaderField.START_DATE) {
                    DateFilterType.APPROVED_START_DATE
                } else {
                    DateFilterType.APPROVED_END_DATE
                }
                onSuccess()
            }
            6 -> {
                stateHolder.value = if (value as DateRangeHeaderField == DateRangeHeaderField.START_DATE) {
                    DateFilterType.REJECTED_START_DATE
                } else {
                    DateFilterType.REJECTED_END_DATE
                }
                onSuccess()
            }
            7 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            8 -> {
                // Keeps the time of day already held and replaces only the date: a stored 09:30
                // combined with a picked date gives that date at 09:30. The holder must already
                // hold a LocalDateTime, or the cast throws.
                stateHolder.value = LocalDateTime.of(
                    value as LocalDate,
                    (stateHolder.value as LocalDateTime).toLocalTime()
                )
                onSuccess()
            }
            9 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            10 -> {
                stateHolder.value = value as DateField
                onSuccess()
            }
            11 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            12 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            13 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            14 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            15 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            16 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            17 -> {
                // The assignment object itself becomes the state value, replacing a value of
                // whatever type the holder held before.
                stateHolder.value = value as NewAssignment
                onSuccess()
            }
            // Kind 18 (a CallerType value) is moved out whole to CallerTypeCallback.kt, which is left out:
            // CallerType exists nowhere.
            19 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            20 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            21 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            22 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            23 -> {
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
            24 -> {
                // Branches 24, 26 and 27 do the same work, each storing the TimesheetDateFilter as
                // it is.
                stateHolder.value = value as TimesheetDateFilter
                onSuccess()
            }
            25 -> {
                // Branches 25 and 28 store the Timesheet itself, not a date taken from it.
                stateHolder.value = value as Timesheet
                onSuccess()
            }
            26 -> {
                stateHolder.value = value as TimesheetDateFilter
                onSuccess()
            }
            27 -> {
                stateHolder.value = value as TimesheetDateFilter
                onSuccess()
            }
            28 -> {
                stateHolder.value = value as Timesheet
                onSuccess()
            }
            else -> {
                // Any branch number without its own case, 18 included, lands here and must be
                // given a String.
                val dateStr = value as String
                stateHolder.value = dateStr
                onSuccess()
            }
        }
    }
}
