/*
 * Checks that the PelviVan repository turns its arguments into the right timesheet requests and
 * reads the answers back. It runs against a LocalServer that serves canned bodies and records each
 * request it gets. Each test registers an answer first, calls the repository, then compares the
 * recorded URIs or bodies; @After closes the server and stops Koin.
 */
package com.lordazo.features.pelvivan.data

import app.network.LocalServer
import com.lordazo.features.pelvivan.data.remote.PelviVanApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A manager's timesheets: paged by staff member or by shift, and approved. */
@RunWith(RobolectricTestRunner::class)
class PelviVanRepositoryTest {
    private val server = LocalServer()
    private val repository = PelviVanRepositoryImpl(server.api(PelviVanApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun timesheetsComeTwentyFiveToAPageByStaffOrByShift() = runBlocking {
        // This answer is registered without a query, so it serves both calls below, whose queries
        // differ.
        server.answer("GET", "/timesheet", "[]")

        repository.getTimesheetsByAssociate("pending", "week", 2, "desc")
        repository.getTimesheetsByShift("pending", "week", 0, "asc")

        // Only the shift call adds clientManagerQueryBy=shift. Both fix the page size at 25 and
        // the sort field at clockInTime, whatever the arguments, and the page and sort order go in
        // as given.
        assertEquals(listOf(
            "/timesheet?clientManagerQueryType=pending&queryString=week&page=2&numTimesheetPerPage=25&sortBy=clockInTime&sortOrder=desc",
            "/timesheet?clientManagerQueryBy=shift&clientManagerQueryType=pending&queryString=week&page=0&numTimesheetPerPage=25&sortBy=clockInTime&sortOrder=asc",
        ), server.requests.map { it.uri })
    }

    @Test
    fun approvingSendsTheDecisionAsGivenAndReadsBackEachTimesheet() = runBlocking {
        server.answer("POST", "/timesheets/approve", """[{"_id":"t1","status":"Approved"},{"_id":"t2","status":"Approved"}]""")

        val approved = repository.approveRejectTimesheet(mapOf("timesheetIds" to listOf("t1", "t2"), "isApproved" to true))

        assertEquals("""{"timesheetIds":["t1","t2"],"isApproved":true}""", server.request.body)
        assertEquals(listOf("t1", "t2"), approved.map { it.id })
    }
}
