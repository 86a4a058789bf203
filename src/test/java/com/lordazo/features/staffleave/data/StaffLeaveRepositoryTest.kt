package com.lordazo.features.staffleave.data

import app.network.LocalServer
import app.types.RequestStatus
import com.lordazo.features.staffleave.data.remote.StaffLeaveApi
import com.lordazo.features.staffleave.domain.StaffCancelLeaveUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffDeleteLeaveUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffSubmitLeaveUseCaseImpl
import com.lordazo.features.staffleave.domain.model.LeaveRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A staff member's leave: applying, withdrawing, and where a manager's decision stands. */
@RunWith(RobolectricTestRunner::class)
class StaffLeaveRepositoryTest {
    private val server = LocalServer()
    private val repository = StaffLeaveRepositoryImpl(server.api(StaffLeaveApi::class.java))

    @After
    fun stop() {
        server.close()
        // Clears the global Koin context, so it does not carry over into the next test.
        stopKoin()
    }

    @Test
    fun applyingForLeave() = runBlocking {
        server.answer("POST", "/leave", """{"_id":"l1","submittedTime":"2026-12-16T01:00:00.000Z","durationInDays":1.5,
            "leaveType":"Annual","leaveSubtype":"Full","leaveUnits":"Days","status":"Pending","endAmPm":"Pm"}""")

        // Only the fields named here are set.
        val leave = StaffSubmitLeaveUseCaseImpl(repository)(LeaveRequest(assignmentId = "as1", isDraft = false,
            leaveType = "Annual", startDate = "2026-12-21", endDate = "2026-12-22", endAmPm = "Am"))

        assertEquals("POST", server.request.method)
        // Fields left unset are left out of the body, and the remaining keys keep the order shown.
        assertEquals("""{"assignmentId":"as1","isDraft":false,"leaveType":"Annual","startDate":"2026-12-21",""" +
            """"endDate":"2026-12-22","endAmPm":"Am"}""", server.request.body)
        assertEquals("l1", leave.id)
        // Several answer keys are renamed in the model: submittedTime becomes submitTime,
        // durationInDays becomes totalLeaveDays and leaveSubtype becomes leaveSubType.
        assertEquals("2026-12-16T01:00:00.000Z", leave.submitTime)
        assertEquals(1.5, leave.totalLeaveDays, 0.0)
        assertEquals("Full", leave.leaveSubType)
        // A half day is told by its AM/PM part; a missing one is the morning.
        assertEquals("Am", leave.startAmPm)
        // This "Pm" comes from the answer, not from the "Am" that was sent, so the result reflects
        // the server.
        assertEquals("Pm", leave.endAmPm)
        // A leaveUnits of "Days" means the leave is not hours-based.
        assertFalse(leave.isLeaveHoursType())
    }

    @Test
    fun cancellingAndDeletingCarryTheLeaveInTheirBody() = runBlocking {
        server.answer("PUT", "/leave/cancel/associate", """{"_id":"l1","status":"Pending Cancellation"}""")
        server.answer("DELETE", "/leave", """{"_id":"l2","status":"Deleted"}""")

        val cancelled = StaffCancelLeaveUseCaseImpl(repository)(LeaveRequest(leaveId = "l1", cancellationRemarks = "Plans changed"))
        val deleted = StaffDeleteLeaveUseCaseImpl(repository)(LeaveRequest(leaveId = "l2"))

        // The requests are recorded in call order, and the DELETE carries its leave id in a JSON
        // body rather than in the path.
        assertEquals(listOf(
            LocalServer.Request("PUT", "/leave/cancel/associate", """{"leaveId":"l1","cancellationRemarks":"Plans changed"}"""),
            LocalServer.Request("DELETE", "/leave", """{"leaveId":"l2"}"""),
        ), server.requests)
        assertEquals("Pending Cancellation", cancelled.status)
        assertEquals("l2", deleted.id)
    }

    @Test
    fun aManagersLatestDecisionStandsAndACancelledLeaveLeavesTheCalendar() = runBlocking {
        // m1 has only a dated rejection matching its id, so it ends as REJECTED. m2 approved on
        // Dec 3 after rejecting on Dec 2, so the later approval wins. m3 has no decision but is a
        // next approver, so it stays PENDING.
        server.answer("GET", "/leave", """{"_id":"l1","status":"Pending","nextApprovers":["m3"],
            "approved":[{"approverId":"M1","approveTime":"2026-12-01T10:00:00.000+0000"},{"approverId":"m2","approveTime":"2026-12-03T10:00:00.000+0000"}],
            "rejected":[{"rejecterId":"m1","rejectTime":"2026-12-02T10:00:00.000+0000"},{"rejecterId":"m2","rejectTime":"2026-12-02T10:00:00.000+0000"}]}""")

        val leave = repository.getLeave("l1")

        // The leave id travels as a query parameter.
        assertEquals("/leave?leaveId=l1", server.request.uri)
        assertEquals(RequestStatus.REJECTED, leave.getManagerStatusForApproval("m1"))
        assertEquals(RequestStatus.APPROVED, leave.getManagerStatusForApproval("m2"))
        assertEquals(RequestStatus.PENDING, leave.getManagerStatusForApproval("m3"))
        assertTrue(leave.showInManagerCalendar("m3"))
        // m4 neither decided nor is a next approver, so the leave does not appear in its calendar.
        assertFalse(leave.showInManagerCalendar("m4"))
        // A status of "CANCELED" hides the leave even from a manager who has already decided on
        // it.
        assertFalse(leave.copy(status = "CANCELED").showInManagerCalendar("m1"))
    }
}
