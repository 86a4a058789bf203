/*
 * Tests two repositories against a LocalServer, one server per test. Each test registers the reply
 * for a method and path, builds the repository on the API interface that `server.api` returns, and
 * calls one repository method. It then compares the request the server recorded with the expected
 * one and checks the mapped model. The claim tests cover how the claim's timezone rewrites the
 * receipt date's offset, how the conversion rate is rounded to text, and what missing fields
 * become. The leave test checks that a decision map is sent as the JSON body.
 */
package com.lordazo.features.jaldelio.data

import app.network.LocalServer
import com.lordazo.features.jaldelio.data.remote.JaldeLioApi
import com.lordazo.features.jaldelio.domain.model.ClaimRequest
import com.lordazo.features.managerleave.data.ManagerLeaveRepositoryImpl
import com.lordazo.features.managerleave.data.remote.ManagerLeaveApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A staff member's claims as sent and read back, and a manager's decision on a leave. */
@RunWith(RobolectricTestRunner::class)
class JaldeLioRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server and its own
     * recorded requests.
     */
    private val server = LocalServer()

    /**
     * Runs after each test, even a failed one. It closes the server and stops Koin, so the next
     * test starts without a leftover context.
     */
    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun submittingAClaimReadsItBackInItsOwnTimezone() = runBlocking {
        val repository = JaldeLioRepositoryImpl(server.api(JaldeLioApi::class.java))
        server.answer("POST", "/claim", """[{"_id":"c1","status":"Pending","receiptDate":"2026-12-16T09:30:00+00:00",
            "timezone":"+0800","conversionRate":1.3456,"receiptAmount":"12.50"}]""")

        val claim = repository.submitClaim(ClaimRequest(assignmentId = "as1", isDraft = false,
            claims = listOf(ClaimRequest.ClaimDetailRequest(claimType = "Meal", receiptAmount = "12.50")))).single()

        assertEquals(LocalServer.Request("POST", "/claim", """{"assignmentId":"as1","isDraft":false,""" +
            """"claims":[{"claimType":"Meal","receiptAmount":"12.50"}]}"""), server.request)
        assertEquals("c1", claim.id)
        // The receipt date's own offset gives way to the claim's timezone.
        assertEquals("2026-12-16T09:30:00+08:00", claim.receiptDate)
        // The reply's rate 1.3456 comes back as text with two decimals, "1.35".
        assertEquals("1.35", claim.conversionRate)
        assertFalse(claim.isDraft)
    }

    @Test
    fun aClaimWithoutIdsGetsNewOnes() = runBlocking {
        val repository = JaldeLioRepositoryImpl(server.api(JaldeLioApi::class.java))
        server.answer("GET", "/claim", """[{"status":"Draft"},{"status":"Draft"}]""")

        // The reply holds two claims with no `_id`. The destructuring takes the first two of the
        // returned list.
        val (first, second) = repository.getClaims()

        assertNotEquals(first.id, second.id)
        // The missing `assignmentId` is filled with a generated value of 36 characters.
        assertEquals(36, first.assignmentId.length)
        // With no rate in the reply, the rate reads "0.00". With no receipt date, the date is an
        // empty string.
        assertEquals("0.00", first.conversionRate)
        assertEquals("", first.receiptDate)
    }

    @Test
    fun aManagerApprovesALeave() = runBlocking {
        val repository = ManagerLeaveRepositoryImpl(server.api(ManagerLeaveApi::class.java))
        server.answer("POST", "/leave/approve", """{"_id":"l1","status":"Approved"}""")

        // The map keeps insertion order, so the body at the next check reads `leaveId` before
        // `isApproved`.
        val leave = repository.approveRejectLeave(mapOf("leaveId" to "l1", "isApproved" to true))

        assertEquals(LocalServer.Request("POST", "/leave/approve", """{"leaveId":"l1","isApproved":true}"""), server.request)
        assertEquals("l1", leave.id)
        assertEquals("Approved", leave.status)
    }
}
