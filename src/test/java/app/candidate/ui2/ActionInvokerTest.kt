/*
 * Checks that ActionInvoker with a first argument of 3 turns a list of leaves into a map with one
 * key for each day of the month that holds the given date. Each key lists the leaves whose span
 * covers that day, with both the start day and the end day included.
 */
package app.candidate.ui2

import com.lordazo.features.core.domain.model.Leave
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionInvokerTest {
    @After
    fun tearDown() {
        // Stops any Koin context started during the test, so a later test that starts its own does
        // not find one already running.
        stopKoin()
    }

    /**
     * Only the id and the start and end times matter to these checks, so every other string is
     * blank, the lists are empty and the number is fixed.
     */
    private fun leave(id: String, start: String, end: String) = Leave(
        id, "", "", "", "", "", "", "", "", start, end, "", "", 1.0, "", "", "", "", "", "", "", false, "", "",
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), "", "", "", emptyList(), emptyList(),
    )

    @Test
    fun kind3ListsEachLeaveUnderEveryDayOfTheMonthItCoversBothEndsIncluded() {
        // Singapore times: the 3rd 00:30 to the 5th 23:30 (UTC the 2nd and the 5th).
        val leave = leave("l1", "2025-06-02T16:30:00.000+0000", "2025-06-05T15:30:00.000+0000")
        // This leave begins in the previous month and ends on day 1, so only day 1 lists it; days
        // outside the month never become keys.
        val other = leave("l2", "2025-05-30T01:00:00.000+0000", "2025-06-01T01:00:00.000+0000")

        @Suppress("UNCHECKED_CAST")
        val days = ActionInvoker(3, LocalDate.of(2025, 6, 17), listOf(leave, other)).invoke() as Map<LocalDate, List<Leave>>

        // The month has 30 days, so there are 30 keys in day order, and a day that no leave covers
        // maps to an empty list, not to a missing key.
        assertEquals(30, days.size)
        assertEquals((1..30).map { LocalDate.of(2025, 6, it) }, days.keys.toList())
        assertEquals(listOf("l2"), days.getValue(LocalDate.of(2025, 6, 1)).map { it.id })
        // Day 2 stays empty although l1's UTC start falls on it, which shows that days are counted
        // after moving into the local zone.
        assertEquals(emptyList<Leave>(), days.getValue(LocalDate.of(2025, 6, 2)))
        (3..5).forEach { assertEquals(listOf("l1"), days.getValue(LocalDate.of(2025, 6, it)).map { l -> l.id }) }
        assertEquals(emptyList<Leave>(), days.getValue(LocalDate.of(2025, 6, 6)))
    }
}
