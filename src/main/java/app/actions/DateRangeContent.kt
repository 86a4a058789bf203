/*
 * Shows a date range as two rows, first the start and then the end, each converted from dd/MM/yyyy
 * to a long form with the month name. Each row gets its own DateRangeUpdater built from the same
 * shared states. The refs are passed crosswise, so the start row's handler receives endRef as its
 * own startRef. index sets the handler numbers: start rows get an even one and end rows the next
 * odd one, which decides where the handler's title puts the dash.
 */
package app.actions

import app.ui.dialog.DateTimeUtils
import app.util3.AppHelpersCalls
import kotlin.jvm.internal.Ref

// Type: lambda DateRangeContent (Function2<Composer,Int,Unit>)
// Skips when nothing changed and the composer is skipping.

class DateRangeContent(
    val startRef: Ref.ObjectRef<String>,
    val enabled: Boolean,
    val endRef: Ref.ObjectRef<String>,
    val startText: String,
    val endText: String,
    val position: Int?,
    val onDismiss: () -> Unit,
    val titleState: androidx.compose.runtime.MutableState<Any?>,
    val dateState: androidx.compose.runtime.MutableState<Any?>,
    val startLabelState: androidx.compose.runtime.MutableState<Any?>,
    val endLabelState: androidx.compose.runtime.MutableState<Any?>,
    val valueState: androidx.compose.runtime.MutableState<Any?>,
    val index: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val language = DateTimeUtils.languageProvider
            // The ref's current element is read at composition time, but the handler below keeps
            // the ref itself, so it reads whatever the ref holds when clicked.
            val formattedStart = DateTimeUtils.reformatDate(
                24,
                startRef.element,
                "dd/MM/yyyy",
                "dd MMMM yyyy"
            )
            // Maps index 0 to 0, 1 to 2 and any other value to 4; for example index 1 gives the
            // start row handler 2 and the end row handler 3.
            val updaterBase = when (index) {
                0 -> 0
                1 -> 2
                else -> 4
            }
            // true marks this as the start row. The refs are swapped in its handler, so with
            // endRef holding E a click sets the title to "- E" and the date state to the parsed
            // start date.
            AppHelpersCalls.DateRow(
                null,
                true,
                formattedStart,
                enabled,
                DateRangeUpdater(
                    endRef,
                    startRef,
                    startText,
                    endText,
                    position,
                    onDismiss,
                    titleState,
                    dateState,
                    startLabelState,
                    endLabelState,
                    valueState,
                    updaterBase
                ),
                composer,
                48
            )
            val formattedEnd = DateTimeUtils.reformatDate(
                24,
                endRef.element,
                "dd/MM/yyyy",
                "dd MMMM yyyy"
            )
            // The end row passes false, the refs in their own order and the odd updaterBase + 1,
            // so with startRef holding S a click gives the title "S -" and the parsed end date.
            AppHelpersCalls.DateRow(
                null,
                false,
                formattedEnd,
                enabled,
                DateRangeUpdater(
                    startRef,
                    endRef,
                    startText,
                    endText,
                    position,
                    onDismiss,
                    titleState,
                    dateState,
                    startLabelState,
                    endLabelState,
                    valueState,
                    updaterBase + 1
                ),
                composer,
                48
            )
        }
    }
}
