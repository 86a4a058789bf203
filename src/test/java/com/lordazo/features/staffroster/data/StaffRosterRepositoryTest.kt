/*
 * Checks the roster repository's two use cases against a local server: the month's calendar days
 * with their shifts, and the availability requests. The second test checks that the server's days
 * and slots are flattened into one list: a header entry per date, followed by one entry per
 * distinct time range.
 */
package com.lordazo.features.staffroster.data

import app.network.LocalServer
import com.lordazo.features.staffroster.data.remote.StaffRosterApi
import com.lordazo.features.staffroster.domain.StaffGetAvailabilityRequestsUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetRosterCalendarUseCaseImpl
import com.lordazo.features.staffroster.domain.model.AvailabilityRequestsRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The staff roster: the month's confirmed shifts, and the availability that managers ask for. */
@RunWith(RobolectricTestRunner::class)
class StaffRosterRepositoryTest {
    /**
     * Each test instance gets its own server, and the repository reaches it through the
     * StaffRosterApi interface the server builds.
     */
    private val server = LocalServer()
    private val repository = StaffRosterRepositoryImpl(server.api(StaffRosterApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun theMonthsRosterLeavesDroppedShiftsAside() = runBlocking {
        // One color entry is null, and the second shift's status is a lowercase "dropped" with no
        // site.
        server.answer("GET", "/rostering/calendar/associate", """[{"date":"2026-12-21","shiftAvailabilityExists":true,
            "color":["#00FF00",null],"confirmedShifts":[{"_id":"s1","clientName":"Acme","jobSiteName":"Depot","status":"Confirmed"},
            {"_id":"s2","status":"dropped"}]}]""")

        // Year and month are passed as strings and go out in that order in the query.
        val day = StaffGetRosterCalendarUseCaseImpl(repository)("2026", "12").single()

        assertEquals(LocalServer.Request("GET", "/rostering/calendar/associate?year=2026&month=12", ""), server.request)
        assertEquals("2026-12-21", day.date)
        assertEquals(true, day.isShiftAvailabilityExists)
        // A null color becomes an empty string.
        assertEquals(listOf("#00FF00", ""), day.color)
        // The shifts list keeps every confirmed shift, the dropped one included.
        assertEquals(listOf("s1", "s2"), day.shifts.map { it.id })
        // nonDroppedShift leaves out the dropped shift, and siteName comes from jobSiteName.
        assertEquals(listOf("Depot"), day.nonDroppedShift.map { it.siteName })
    }

    @Test
    fun availabilityRequestsComeAsADateThenItsTimeRangesInOrder() = runBlocking {
        server.answer("POST", "/availabilityRequest/associate", """[{"date":"2026-12-22","slots":[
            {"startTime":"2026-12-22T10:00:00.000+0000","endTime":"2026-12-22T18:00:00.000+0000","availabilityRequestId":"r1","jobSiteName":"Depot"},
            {"startTime":"2026-12-22T08:00:00.000+0000","endTime":"2026-12-22T16:00:00.000+0000","availabilityRequestId":"r2","jobSiteName":"Depot"},
            {"startTime":"2026-12-22T08:00:00.000+0000","endTime":"2026-12-22T16:00:00.000+0000","availabilityRequestId":"r3","jobSiteName":"Port"}]},
            {"slots":null}]""")

        // Worked through: r1 comes first in the answer, but its 10:00 start sorts after 08:00. r2
        // and r3 share the same range, so they fold into one entry even though their sites differ.
        // The last day has no date and null slots, yet it still gives a header entry with an empty
        // date and no slots.
        val entries = StaffGetAvailabilityRequestsUseCaseImpl(repository)(AvailabilityRequestsRequest(dates = "2026-12-22"))

        // The dates string goes out as the only field of the POST body.
        assertEquals("""{"dates":"2026-12-22"}""", server.request.body)
        // A date heads its time ranges, earliest first, each with the slots that share it.
        assertEquals(listOf(
            listOf("2026-12-22", null, null, ""),
            listOf(null, "2026-12-22T08:00:00.000+0000 & 2026-12-22T16:00:00.000+0000", "2026-12-22", "r2,r3"),
            listOf(null, "2026-12-22T10:00:00.000+0000 & 2026-12-22T18:00:00.000+0000", "2026-12-22", "r1"),
            listOf("", null, null, ""),
        ), entries.map { listOf(it.date, it.time, it.subSectionFromDate, it.slots.joinToString(",") { s -> s.availabilityRequestId }) })
        // Every entry, headers included, must carry its own id.
        assertEquals(entries.size, entries.map { it.id }.toSet().size)
    }
}
