/*
 * Checks the timesheet repository through its submit, update and delete use cases against a local
 * server. Each test checks the body sent for one day and the flags and totals the returned model
 * derives. These include carrying overtime minutes into hours, whether a day has been edited or
 * has remarks, and when each break counts. A test also sets the mutable managerStatus and rating
 * fields to walk the review checks from open to closed.
 */
package com.lordazo.features.stafftimesheet.data

import app.network.LocalServer
import com.lordazo.features.staffcore.domain.model.HoursMinutes
import com.lordazo.features.stafftimesheet.data.remote.StaffTimesheetApi
import com.lordazo.features.stafftimesheet.domain.StaffDeleteTimesheetUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffSubmitTimesheetsUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffUpdateTimesheetUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest.TimesheetDetailRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Timesheets: clocking a day in, correcting one, taking one back, and what the day adds up to. */
@RunWith(RobolectricTestRunner::class)
class StaffTimesheetRepositoryTest {
    /**
     * Each test instance gets its own server, and the repository reaches it through the
     * StaffTimesheetApi interface the server builds.
     */
    private val server = LocalServer()
    private val repository = StaffTimesheetRepositoryImpl(server.api(StaffTimesheetApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun submittingADayGivesItsHoursWithOvertimeCarriedIntoHours() = runBlocking {
        // The answer has clock-in time and coordinates, normal and overtime hours, and a break of
        // 45 minutes with no hours field.
        server.answer("POST", "/timesheets", """[{"_id":"t1","date":"2026-12-16","status":"0",
            "clockInTime":"2026-12-16T01:00:00.000Z","clockInLat":1.3,"clockInLng":103.8,
            "normalWorkHours":{"hours":7,"minutes":50},"otHoursTotal":{"hours":1,"minutes":20},"breakHours":{"minutes":45}}]""")

        // Fields left unset on the detail request are left out of the body rather than sent as
        // null.
        val timesheets = StaffSubmitTimesheetsUseCaseImpl(repository)(TimesheetRequest(listOf(TimesheetDetailRequest(
            assignmentId = "as1", date = "2026-12-16", clockInTime = "2026-12-16T01:00:00.000Z", clockInLat = 1.3, clockInLng = 103.8))))

        assertEquals("POST", server.request.method)
        assertEquals("""{"timesheets":[{"assignmentId":"as1","date":"2026-12-16","clockInTime":"2026-12-16T01:00:00.000Z",""" +
            """"clockInLat":1.3,"clockInLng":103.8}]}""", server.request.body)
        val day = timesheets.single()
        assertEquals("t1", day.id)
        // Worked: 7h50 normal plus 1h20 overtime gives 8 hours and 70 minutes, and the 70 minutes
        // carry into 9h10.
        assertEquals(HoursMinutes(9, 10), day.getTotalHours())
        // A break with only minutes reads as zero hours and those minutes.
        assertEquals(HoursMinutes(0, 45), day.breakHours)
        // The answer has a clock-in time and both coordinates, and the test expects the day to
        // count as clocked and as a GPS timesheet.
        assertTrue(day.hasClocked)
        assertTrue(day.isGpsTimesheet)
        assertFalse(day.isEdited)
        // The test expects breakDuration to read 00:00 even though breakHours holds 45 minutes.
        assertEquals("00:00", day.breakDuration)
    }

    @Test
    fun aCorrectedDayIsEditedAndCountsOnlyWholeBreaks() = runBlocking {
        // The answer carries an admin-edited clock-in, admin clock-out remarks, only the rounded
        // start of the first break, and both ends of the second.
        server.answer("PUT", "/timesheet", """{"_id":"t1","status":"Approved","clockInEditedAdmin":"2026-12-16T01:30:00.000Z",
            "clockOutEditedRemarksAdmin":"Left early","breakClockInRounded":"2026-12-16T04:00:00.000Z",
            "breakInEditedAdmin2":"2026-12-16T06:00:00.000Z","breakClockOutRounded2":"2026-12-16T06:15:00.000Z",
            "timesheetRating":{"allowTimesheetRating":true,"showRatingToStaff":true}}""")

        val day = StaffUpdateTimesheetUseCaseImpl(repository)(TimesheetDetailRequest(timesheetId = "t1",
            clockInTimeEdited = "2026-12-16T01:30:00.000Z", clockInTimeEditedRemarks = "Late bus"))

        // Only the id and the edited clock-in with its remarks go into the PUT body.
        assertEquals("""{"timesheetId":"t1","clockInTimeEdited":"2026-12-16T01:30:00.000Z","clockInTimeEditedRemarks":"Late bus"}""",
            server.request.body)
        // The test expects the admin-edited fields in the answer to mark the day as edited and as
        // having remarks.
        assertTrue(day.isEdited)
        assertTrue(day.hasRemarks)
        // A break counts once both of its ends are known, each slot on its own.
        assertFalse(day.hasFirstBreak())
        assertTrue(day.hasSecondBreak())
        // A manager's approval opens the one review; a rating closes it, and the staff then sees it.
        day.managerStatus = "approved"
        assertTrue(day.canGiveReview())
        assertFalse(day.canShowPerformanceReviewInStaffEdit())
        // Setting a rating of 4.0 flips both checks.
        day.rating = 4.0
        assertFalse(day.canGiveReview())
        assertTrue(day.canShowPerformanceReviewInStaffEdit())
    }

    @Test
    fun takingADayBackSendsItInTheBodyOfTheDelete() = runBlocking {
        server.answer("DELETE", "/timesheet", """{"_id":"t1","status":"Deleted"}""")

        // Only the timesheet id is given, and it is sent in the DELETE body rather than in the
        // URI.
        val day = StaffDeleteTimesheetUseCaseImpl(repository)(TimesheetDetailRequest(timesheetId = "t1"))

        assertEquals(LocalServer.Request("DELETE", "/timesheet", """{"timesheetId":"t1"}"""), server.request)
        assertEquals("Deleted", day.status)
    }
}
