/*
 * Click handler that fills a date picker's shared states and then calls onClick. It writes a title
 * built from startRef, the date parsed from endRef, both label texts and position, in that order.
 * onClick runs only after all five writes, so the callback sees the new values; the refs are read
 * at click time.
 */
package app.actions

import app.ui.dialog.DateTimeUtils
import kotlin.jvm.internal.Ref

// Type: lambda DateRangeUpdater (Function0<Unit>)

class DateRangeUpdater(
    val startRef: Ref.ObjectRef<String>,
    val endRef: Ref.ObjectRef<String>,
    val startText: String,
    val endText: String,
    val position: Int?,
    val onClick: () -> Unit,
    val titleState: androidx.compose.runtime.MutableState<Any?>,
    val endDateState: androidx.compose.runtime.MutableState<Any?>,
    val startLabelState: androidx.compose.runtime.MutableState<Any?>,
    val endLabelState: androidx.compose.runtime.MutableState<Any?>,
    val valueState: androidx.compose.runtime.MutableState<Any?>,
    val index: Int
) : () -> Unit {

    override fun invoke() {
        val language = DateTimeUtils.languageProvider
        // Indexes 0, 2 and 4 put the dash before the value and any other index puts it after; e.g.
        // index 3 with startRef holding S gives "S -".
        val prefix = when (index) {
            0, 2, 4 -> "- ${startRef.element}"
            else -> "${startRef.element} -"
        }
        titleState.value = prefix
        // Parsed with the same dd/MM/yyyy pattern that DateRangeContent reformats from.
        endDateState.value = DateTimeUtils.parseLocalDate(endRef.element, "dd/MM/yyyy")
        startLabelState.value = startText
        endLabelState.value = endText
        // position may be null and is stored as it is.
        valueState.value = position
        onClick()
    }
}
