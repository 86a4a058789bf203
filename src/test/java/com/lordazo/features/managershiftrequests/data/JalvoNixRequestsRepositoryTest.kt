/*
 * Checks the query strings the manager shift-request repository builds, against a local server
 * that records each request's URI. The single-day call sends a date, a query type, a page size and
 * a page number. The dated call also sends a search string and a sort order and field.
 */
package com.lordazo.features.managershiftrequests.data

import app.network.LocalServer
import com.lordazo.features.managershiftrequests.data.remote.JalvoNixRequestsApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A manager's shift requests, a page at a time, by day and by date. */
@RunWith(RobolectricTestRunner::class)
class JalvoNixRequestsRepositoryTest {
    private val server = LocalServer()
    private val repository = JalvoNixRequestsRepositoryImpl(server.api(JalvoNixRequestsApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun pagesAskForTheirPageAndSizeUnderTheRightNames() = runBlocking {
        server.answer("GET", "/fendaZa/manager", "{}")

        // The third argument is the page and the fourth is the size, so 2 and 10 go out as page=2
        // and numRecordsPerPage=10. An answer of {} maps to an empty list.
        assertEquals(emptyList<Any>(), repository.getFendaZaRequests("2026-12-16", "pending", 2, 10))
        // Only the URI is checked here, so the call's result is dropped.
        repository.getFendaZaRequestsDates("pending", "week", 0, 20, "date", "desc")

        // The URIs are compared as whole strings, so the order of the query parameters is part of
        // what is tested.
        assertEquals(listOf(
            "/fendaZa/manager?date=2026-12-16&clientManagerQueryType=pending&numRecordsPerPage=10&page=2",
            "/fendaZa/manager?clientManagerQueryType=pending&queryString=week&numRecordsPerPage=20&page=0&sortOrder=desc&sortBy=date",
        ), server.requests.map { it.uri })
    }
}
