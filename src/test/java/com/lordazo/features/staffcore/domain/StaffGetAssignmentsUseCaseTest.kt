/*
 * Checks the staff assignments use case against a LocalServer and a SessionStore over the
 * Robolectric application's session prefs. The use case fetches the assignments, sorts them by job
 * order name and stores the week's starting day of the first one. The tests read the prefs
 * directly to see what was stored.
 */
package com.lordazo.features.staffcore.domain

import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.features.staffcore.data.StaffCoreRepositoryImpl
import com.lordazo.features.staffcore.data.remote.StaffCoreApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A staff member's assignments, in name order; the first one's week start is remembered. */
@RunWith(RobolectricTestRunner::class)
class StaffGetAssignmentsUseCaseTest {
    private val server = LocalServer()
    private val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
    private val useCase = StaffGetAssignmentsUseCaseImpl(session, StaffCoreRepositoryImpl(server.api(StaffCoreApi::class.java)))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun assignmentsComeInNameOrderAndTheFirstSetsTheWeekStart() = runBlocking {
        // The assignments are served in reverse order: after sorting, a1 comes first, so a2's
        // Sunday is ignored.
        server.answer("GET", "/assignment", """[{"_id":"a2","jobOrderName":"warehouse","startDayOfTheWeek":"Sunday"},
            {"_id":"a1","jobOrderName":"Barista"}]""")

        // The argument becomes the selectField query; null leaves the query out, as the second
        // test shows.
        val assignments = useCase("jobOrderName")

        assertEquals("/assignment?selectField=jobOrderName", server.request.uri)
        assertEquals(listOf("a1", "a2"), assignments.map { it.id })
        // The first assignment names no week start, which reads as Monday.
        assertEquals("Monday", session.prefs.getString("weekStartingDay", null))
    }

    @Test
    fun noAssignmentsKeepTheStoredWeekStart() = runBlocking {
        // commit() writes synchronously, so the value is stored before the use case runs.
        session.prefs.edit().putString("weekStartingDay", "Sunday").commit()
        server.answer("GET", "/assignment", "[]")

        assertEquals(emptyList<Any>(), useCase(null))
        assertEquals("/assignment", server.request.uri)
        assertEquals("Sunday", session.prefs.getString("weekStartingDay", null))
    }
}
