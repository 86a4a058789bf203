/*
 * Checks the QuaraRix repository's roster calls against a LocalServer that serves canned answers
 * and records each request. The assign call posts its map as JSON and returns the server's
 * refusals; the calendar call puts year and month in the query.
 */
package com.lordazo.features.quararix.data

import app.network.LocalServer
import com.lordazo.features.quararix.data.remote.QuaraRixApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A manager's roster: assigning shifts, with the ones the server refused, and the month's calendar. */
@RunWith(RobolectricTestRunner::class)
class QuaraRixRepositoryTest {
    private val server = LocalServer()
    private val repository = QuaraRixRepositoryImpl(server.api(QuaraRixApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun assigningShiftsReportsTheRefusedOnes() = runBlocking {
        // The second error object has no error field, which the result reads as an empty text.
        // With no assignedShifts in the answer, that list comes back empty.
        server.answer("POST", "/rostering/assignShift/manager", """{"errors":[{"error":"Overlaps another shift"},{}]}""")

        val result = repository.assignShift(mapOf("shiftPatternId" to "p1", "associateIds" to listOf("a1", "a2")))

        assertEquals("""{"shiftPatternId":"p1","associateIds":["a1","a2"]}""", server.request.body)
        assertEquals(emptyList<Any>(), result.assignedShifts)
        assertEquals(listOf("Overlaps another shift", ""), result.errors.map { it.error })
    }

    @Test
    fun theMonthsCalendarLeavesOutDroppedShifts() = runBlocking {
        server.answer("GET", "/rostering/calendar/clientManager/nonDroppedShifts", "[]")

        assertEquals(emptyList<Any>(), repository.getRosterCalendarByMonthYear("2026", "12"))
        // Year and month go into the query as given, year first.
        assertEquals("/rostering/calendar/clientManager/nonDroppedShifts?year=2026&month=12", server.request.uri)
    }
}
