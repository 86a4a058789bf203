/*
 * Checks the manager's staff repository through its list and create use cases against a local
 * server. The list test checks the request's fixed paging and how each staff member's assignments
 * are summed up into roles, a contract date, a ratings total and an average. The create test
 * checks that only the fields given are sent.
 */
package com.lordazo.features.teltalor.data

import app.network.LocalServer
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.teltalor.data.remote.TeltaLorApi
import com.lordazo.features.teltalor.domain.ManagerCreateStaffUseCaseImpl
import com.lordazo.features.teltalor.domain.ManagerGetStaffsUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A manager's staff: the list with each one's roles and ratings, and adding a staff member. */
@RunWith(RobolectricTestRunner::class)
class TeltaLorRepositoryTest {
    /**
     * Each test instance gets its own server, and the repository reaches it through the
     * TeltaLorApi interface the server builds.
     */
    private val server = LocalServer()
    private val repository = TeltaLorRepositoryImpl(server.api(TeltaLorApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun theStaffListWithRolesAndTheMeanOfRatedAssignments() = runBlocking {
        // The third assignment has no date and no ratings.
        server.answer("GET", "/assignment/associates", """[{"associateId":"s1","associateName":"Ana Lim","email":"ana@example.com",
            "assignments":[{"jobOrderName":"Cashier","contractDate":"2026-01-01","totalRatings":3,"averageRating":4.0},
            {"jobOrderName":"Packer","contractDate":"2026-06-01","totalRatings":1,"averageRating":5.0},
            {"jobOrderName":"Driver"}]}]""")

        // The use case takes no arguments and asks for page 0 of up to 1000 records with an empty
        // search string.
        val staff = ManagerGetStaffsUseCaseImpl(repository)().single()

        assertEquals("/assignment/associates?searchString=&numRecordsPerPage=1000&page=0", server.request.uri)
        assertEquals("s1" to "Ana Lim", staff.associateId to staff.associateName)
        // Every assignment's jobOrderName is joined with a comma and a space, unrated ones
        // included.
        assertEquals("Cashier, Packer, Driver", staff.getRoles())
        // This is the first assignment's date, which here is also the earliest.
        assertEquals("2026-01-01", staff.getContractDate())
        // 3 ratings plus 1 rating gives 4; the unrated assignment adds nothing.
        assertEquals(4, staff.getTotalRatings())
        // Each rated assignment weighs the same, however many ratings it has; unrated ones don't count.
        assertEquals(4.5, staff.getAverageRating(), 0.0)
    }

    @Test
    fun addingAStaffMember() = runBlocking {
        server.answer("POST", "/associate", """{"_id":"s2","name":"Ben Tan","email":"ben@example.com"}""")

        val profile = ManagerCreateStaffUseCaseImpl(repository)(AssociateRequest(name = "Ben Tan", email = "ben@example.com"))

        // The POST body holds only the name and email that were set.
        assertEquals(LocalServer.Request("POST", "/associate", """{"name":"Ben Tan","email":"ben@example.com"}"""), server.request)
        assertEquals("s2" to "Ben Tan", profile.id to profile.name)
    }
}
