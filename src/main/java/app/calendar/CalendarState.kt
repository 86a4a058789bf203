package app.calendar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.dates.DateSettings

/** A calendar's state: it updates its page and its two dates from the calendar's settings. */
interface CalendarState {
    fun update(
        settings: DateSettings,
        page: MutableIntState,
        first: MutableState<Any?>,
        second: MutableState<Any?>,
        animate: Boolean,
    )
}
