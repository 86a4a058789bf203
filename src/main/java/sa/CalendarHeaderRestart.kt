/*
 * Keeps one drawCalendarHeader call's arguments and repeats that call when invoked with a
 * composer. The suppression lets it reach runtime members that are not public to it, such as
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sa

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.calendar.drawCalendarHeader
import java.time.LocalDate

/** The restart of a date picker header: draws it again with the same arguments. */
class CalendarHeaderRestart(
    val modifier: Modifier?,
    val loading: Boolean,
    val shownDate: LocalDate,
    val hideMonth: Boolean,
    val showMonthYear: Boolean,
    val onPreviousClick: Function0<*>,
    val onNextClick: Function0<*>,
    val onYearClick: Function0<*>?,
    val onMonthClick: Function0<*>?,
    val onMonthYearClick: Function0<*>?,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * The passed Int is not read; the change flags come from the stored changed value.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // ORing 1 into the saved flags marks the call as forced, so the header is drawn again
        // rather than skipped.
        drawCalendarHeader(
            modifier, loading, shownDate, hideMonth, showMonthYear, onPreviousClick, onNextClick, onYearClick,
            onMonthClick, onMonthYearClick, composer, updateChangedFlags(changed or 1), defaults,
        )
    }
}
