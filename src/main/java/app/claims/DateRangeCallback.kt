/*
 * Adapts one selection callback to many screens: a fixed integer kind chooses how the untyped
 * incoming value is cast and translated before it reaches onSelect. Most kinds take a
 * DateRangeHeaderField and map START_DATE to a screen-specific start field and every other value
 * to the matching end field, drawn from the leave DateField enum or the timesheet filter enum. The
 * remaining kinds forward the value unchanged, convert an OpenShift, or unwrap a text field's
 * text. A value of the wrong type for the kind throws ClassCastException at its cast.
 */
package app.claims

import app.leave.DateField
import app.timesheet.ui2.TimesheetDateFilter as TimesheetDateField
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lordazo.features.core.domain.model.DateRangeHeaderField
import com.lordazo.features.staffroster.domain.model.OpenShift

/**
 * Because kind is fixed at construction, every call on one instance takes the same branch, so
 * callers must pair the kind with values of the type that branch casts to.
 */
class DateRangeCallback(
    private val onSelect: (Any) -> Unit,
    private val kind: Int
) : (Any) -> Unit {

    /**
     * Each branch ends in exactly one onSelect call, and the else branch catches unlisted kinds,
     * so every invocation forwards exactly one value.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val field = value as DateRangeHeaderField
                onSelect(field)
            }

            // Kinds 1 and 2 share this branch and forward the shift's toViewShift result rather
            // than the OpenShift itself.
            1, 2 -> {
                val shift = value as OpenShift
                onSelect(shift.toViewShift())
            }

            // Kinds 3 and 15 behave like kind 0 and the else branch: the header field is forwarded
            // unchanged after the cast.
            3 -> {
                onSelect(value as DateRangeHeaderField)
            }

            15 -> {
                onSelect(value as DateRangeHeaderField)
            }

            // Example: kind 4 with START_DATE sends DateField.CANCELED_START_DATE, while END_DATE
            // or any other header value sends CANCELED_END_DATE, since only START_DATE is tested.
            4 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        DateField.CANCELED_START_DATE
                    else
                        DateField.CANCELED_END_DATE
                )
            }

            5 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        DateField.PENDING_START_DATE
                    else
                        DateField.PENDING_END_DATE
                )
            }

            6 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        DateField.APPROVED_START_DATE
                    else
                        DateField.APPROVED_END_DATE
                )
            }

            7 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        DateField.REJECTED_START_DATE
                    else
                        DateField.REJECTED_END_DATE
                )
            }

            8 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        DateField.TAKEN_START_DATE
                    else
                        DateField.TAKEN_END_DATE
                )
            }

            // Kind 9 forwards the text of a text field's state rather than the state itself.
            9 -> {
                // Generic types are erased, so this cast only checks that the value is a State; a
                // State holding something other than TextFieldValue fails later, when .value.text
                // is read.
                @Suppress("UNCHECKED_CAST")
                val result = value as State<TextFieldValue>
                onSelect(result.value.text)
            }

            // Kind 10 expects a plain String and forwards it as is.
            10 -> {
                onSelect(value as String)
            }

            // Kinds 11 to 14 and 16 to 18 draw from the timesheet filter enum, imported here under
            // the alias TimesheetDateField, instead of the leave DateField.
            11 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        TimesheetDateField.ALL_TIMESHEETS_START_DATE
                    else
                        TimesheetDateField.ALL_TIMESHEETS_END_DATE
                )
            }

            12 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        TimesheetDateField.BY_ASSOCIATE_PENDING_START_DATE
                    else
                        TimesheetDateField.BY_ASSOCIATE_PENDING_END_DATE
                )
            }

            13 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        TimesheetDateField.BY_ASSOCIATE_APPROVED_START_DATE
                    else
                        TimesheetDateField.BY_ASSOCIATE_APPROVED_END_DATE
                )
            }

            14 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        TimesheetDateField.BY_ASSOCIATE_REJECTED_START_DATE
                    else
                        TimesheetDateField.BY_ASSOCIATE_REJECTED_END_DATE
                )
            }

            16 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        TimesheetDateField.BY_SHIFT_PENDING_START_DATE
                    else
                        TimesheetDateField.BY_SHIFT_PENDING_END_DATE
                )
            }

            17 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        TimesheetDateField.BY_SHIFT_APPROVED_START_DATE
                    else
                        TimesheetDateField.BY_SHIFT_APPROVED_END_DATE
                )
            }

            18 -> {
                val field = value as DateRangeHeaderField
                onSelect(
                    if (field == DateRangeHeaderField.START_DATE)
                        TimesheetDateField.BY_SHIFT_REJECTED_START_DATE
                    else
                        TimesheetDateField.BY_SHIFT_REJECTED_END_DATE
                )
            }

            else -> {
                // Unlisted kinds, including negative ones, fall back to forwarding the header
                // field unchanged.
                onSelect(value as DateRangeHeaderField)
            }
        }
    }
}
