/*
 * Creates initial Compose state for a week view, chosen by mode, using today's date and the
 * session's week start day.
 */
package app.quararix.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import app.attachment.SessionStore
import app.exec.AppScreens
import java.time.LocalDate

class TodayRangeSupplier(val sessionStore: SessionStore, val mode: kotlin.Int) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // With neverEqualPolicy, every write notifies readers, even a write of an equal
                // date.
                return mutableStateOf(AppScreens.startOfWeek(LocalDate.now(), sessionStore.getWeekStartingDay()), neverEqualPolicy())
            }

            else -> {
                val date = LocalDate.now()
                // For any other mode, structural equality skips writes of an equal value.
                return mutableStateOf(AppScreens.weekDatesAround(5, sessionStore.getWeekStartingDay(), date), structuralEqualityPolicy())
            }
        }
    }
}
