/*
 * Drives the home's clock button against a local HTTP server that answers the assignment fetch and
 * the timesheet post with canned bodies. Each test asks Koin for the staff view model and loads
 * the assignments through the view model's own use case. It then invokes CapturedAction and reads
 * the requests the server recorded. The view model's searchText chooses the branch, so it is set
 * to the localized clock-in or clock-out label before each invoke. Work posted to the main looper
 * only runs when the looper is idled, which the polling helper does until the expected request and
 * state appear.
 */
package app.actions

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.clockin.actions.StaffViewModel
import app.network.LocalServer
import app.roster.options.RosterFormOptions
import app.types.ClockAction
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftimesheet.data.remote.StaffTimesheetApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home's clock button (CapturedAction kind 15) over the view model that the application's Koin
 * modules give: on the clock-in action it posts the selected assignment's timesheet with the
 * clock-in position and remarks, otherwise its clock-out, each reported on its own state.
 */
@RunWith(RobolectricTestRunner::class)
class CapturedActionTest {
    /**
     * Stops the global Koin context that the view model lookup goes through, so the next test does
     * not find one already running.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Polls for up to ten seconds, idling the main looper between checks so queued coroutines and
     * state writes run. On timeout it returns silently and leaves the assertions that follow to
     * fail.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives work on other threads, such as the HTTP call, time to finish
            // before the next check.
            Thread.sleep(20)
        }
    }

    @Test
    fun theClockButtonClocksTheSelectedAssignmentInOrOut() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","jobOrderName":"Barista"},{"_id":"a2","jobOrderName":"Cashier"}]""")
            server.answer("POST", "/timesheets", "[]")
            server.api(StaffTimesheetApi::class.java)
            val context = RuntimeEnvironment.getApplication()
            val viewModel = KoinJavaComponent.get<StaffViewModel>(StaffViewModel::class.java)
            // The assignments are fetched once, blocking, and placed in timesheetState so the
            // action has a list to select from. With the two canned entries, index 1 is the
            // Cashier entry with id a2.
            viewModel.timesheetState.value = UIState(data = runBlocking { viewModel.assignmentsUseCase(RosterFormOptions.rosterFieldList) })
            // Moving the scroll index to 1 selects the second assignment, which is why the posted
            // body must carry assignmentId a2 rather than a1.
            viewModel.onScrollIndexChange(1)
            viewModel.searchText.value = context.getString(ClockAction.CLOCK_IN.value)
            // Position and remarks are untyped Compose states, as the action's constructor takes
            // them. 1.35 must reappear as clockInLat and 103.8 as clockOutLng.
            val latitude = mutableStateOf<Any?>(1.35)
            val longitude = mutableStateOf<Any?>(103.8)
            val remarks = mutableStateOf<Any?>("On site")

            CapturedAction(viewModel, context, latitude, longitude, remarks, 15).invoke()
            // Waits for both the POST and the end of submitState's loading, so the error flag read
            // below is final. Clock-in reports on submitState.
            until { server.requests.any { it.method == "POST" } && !viewModel.submitState.value.isLoading }
            val clockIn = server.requests.single { it.method == "POST" }.body
            assertTrue(clockIn, clockIn.contains("\"assignmentId\":\"a2\"") && clockIn.contains("\"clockInLat\":1.35") &&
                clockIn.contains("\"clockInRemarks\":\"On site\""))
            assertFalse(viewModel.submitState.value.hasError)

            // Clearing the recorded requests lets single() below match only the clock-out POST.
            server.requests.clear()
            viewModel.searchText.value = context.getString(ClockAction.CLOCK_OUT.value)
            CapturedAction(viewModel, context, latitude, longitude, remarks, 15).invoke()
            // Clock-out reports on clockInState rather than submitState, so the wait and the error
            // check switch to that state.
            until { server.requests.any { it.method == "POST" } && !viewModel.clockInState.value.isLoading }
            val clockOut = server.requests.single { it.method == "POST" }.body
            // The clock-out body must not carry the clock-in latitude: the same states feed two
            // different payloads.
            assertTrue(clockOut, clockOut.contains("\"clockOutLng\":103.8") && !clockOut.contains("\"clockInLat\":1.35"))
            assertFalse(viewModel.clockInState.value.hasError)
        }
    }

    @Test
    fun clockingInPicksTheOnlyJobByItsNameOrAsksWhichJob() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","jobOrderName":"Barista"},{"_id":"a2","jobOrderName":"Cashier"}]""")
            server.api(StaffTimesheetApi::class.java)
            val context = RuntimeEnvironment.getApplication()
            val viewModel = KoinJavaComponent.get<StaffViewModel>(StaffViewModel::class.java)
            // The assignments are kept in a local state and passed to the action (kind 10) rather
            // than set on the view model.
            val assignments = UIState(data = runBlocking { viewModel.assignmentsUseCase(RosterFormOptions.rosterFieldList) })
            viewModel.searchText.value = context.getString(ClockAction.CLOCK_IN.value)
            val picked = mutableListOf<Int>()
            var asked = 0
            // pick records each index the action chooses, and asked counts calls of the lambda
            // passed as the asking callback.
            val pick = { index: Int -> picked.add(index) }

            // With one configured entry, which is the second assignment's selection text, the
            // action picks it directly: index 1 is recorded and nothing is asked.
            viewModel.clockInConfigState.value = listOf(assignments.data!![1].assignmentFormatForSelection)
            CapturedAction(viewModel, context, { asked++ }, assignments, pick, 10).invoke()
            // With both entries configured the job is ambiguous, so the action asks instead of
            // picking. Over both calls this gives picked = [1] and asked = 1.
            viewModel.clockInConfigState.value = assignments.data!!.map { it.assignmentFormatForSelection }
            CapturedAction(viewModel, context, { asked++ }, assignments, pick, 10).invoke()
            assertEquals(listOf(listOf(1), 1), listOf(picked, asked))
        }
    }
}
