package app.calendar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.dates.DateSettings

/** The calendar's click action (CapturedAction kind 16): the calendar state updates itself. */
object CalendarActions {
    fun update(
        state: CalendarState,
        settings: DateSettings,
        page: MutableIntState,
        first: MutableState<Any?>,
        second: MutableState<Any?>,
        animate: Boolean,
    ) {
        state.update(settings, page, first, second, animate)
    }
}
