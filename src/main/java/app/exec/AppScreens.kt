package app.exec

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * Helpers the screens share: the Koin scope of an Android component, and week starts.
 */
object AppScreens {

    /** The Koin scope of owner (a fragment or an activity): its own scope, or Koin's root scope. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun getKoinScope(owner: ComponentCallbacks): Scope = owner.getKoinScope()

    /**
     * The first day of date's week, for weeks that start on weekStartingDay ("Monday", the
     * setting's English day name; an unknown name counts as Monday).
     */
    @JvmStatic
    fun startOfWeek(date: LocalDate, weekStartingDay: String): LocalDate {
        val first = DayOfWeek.entries.firstOrNull { it.name.equals(weekStartingDay.trim(), ignoreCase = true) }
            ?: DayOfWeek.MONDAY
        return date.with(TemporalAdjusters.previousOrSame(first))
    }

    /**
     * The seven dates of the week that holds startingOn, in order from its first day, for weeks
     * that start on startDay (as in startOfWeek). The roster grids show one column a date.
     * customRestDay is the callers' flag; the week's dates don't depend on it.
     */
    @JvmStatic
    fun weekDatesAround(customRestDay: Int, startDay: String, startingOn: LocalDate): List<LocalDate> {
        val first = startOfWeek(startingOn, startDay)
        return (0L until 7L).map { first.plusDays(it) }
    }
}
